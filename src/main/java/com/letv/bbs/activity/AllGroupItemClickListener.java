/*
 * Opens the group detail screen for a tapped entry of the owning activity's subCateList, passing
 * that entry's fname as the "name" extra and its fid as the "id" extra.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.utils.LemeLog;

public class AllGroupItemClickListener implements AdapterView.OnItemClickListener {
    final AllGroupActivity activity;
    public AllGroupItemClickListener(AllGroupActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LemeLog.printD("AllGroupActivity",
                "ListOnItemClickListener.onItemClick" + position);
        // An empty subCateList means there is nothing to open, so every tap is ignored.
        if (activity.subCateList.size() > 0) {
            // Position 0 opens nothing and position p reads subCateList index p - 1; for example,
            // a tap at position 3 opens entry 2.
            if (position > 0) {
                Intent mIntent = new Intent(activity.context,
                        GroupBarDetailActivity.class);
                mIntent.putExtra("name", activity.subCateList.get(position - 1).fname);
                mIntent.putExtra("id", activity.subCateList.get(position - 1).fid);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.context.startActivity(mIntent);
            }
        }
    }
}

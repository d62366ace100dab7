/*
 * Opens the tapped fan's personal page: the row position indexes the activity's fans list, and
 * that fan's uid goes to PersonalActivity under "user_id" with page tab 0.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.constants.IntentKeys;

public class FanItemClickListener implements AdapterView.OnItemClickListener {
    final MyFanActivity activity;

    public FanItemClickListener(MyFanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // A tap before any fans have arrived, or when the list is empty, does nothing; paramInt is
        // expected to be a valid index into fans.
        if ((this.activity.fans != null) && (this.activity.fans.size() > 0)) {
            Intent localIntent = new Intent(this.activity.appContext, PersonalActivity.class);
            localIntent.putExtra("user_id", this.activity.fans.get(paramInt).uid);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.putExtra(IntentKeys.PAGE_TAB, 0);
            this.activity.startActivity(localIntent);
        }
    }
}

/*
 * Opens the recommended group behind a tapped row of GroupFragment's list, either as a web page or
 * as the group's detail screen.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.activity.GroupBarDetailActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.utils.LemeLog;

public class RecommendGroupItemClickListener implements AdapterView.OnItemClickListener {

    final GroupFragment fragment;

    public RecommendGroupItemClickListener(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LemeLog.printI("GroupFragment", "position:=" + position);
        // 列表前有两个头部视图
        if (fragment.recommendGroups != null && position - 2 >= 0 && position - 2 < fragment.recommendGroups.size()) {
            // A group with no URL opens the detail screen with its name and id; a group with a URL
            // opens that URL in the web screen.
            if (TextUtils.isEmpty(fragment.recommendGroups.get(position - 2).getUrl())) {
                Intent intent = new Intent(fragment.context, GroupBarDetailActivity.class);
                intent.putExtra("name", fragment.recommendGroups.get(position - 2).getFname());
                intent.putExtra("id", fragment.recommendGroups.get(position - 2).getFid());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.context.startActivity(intent);
            } else {
                Intent intent = new Intent(fragment.context, ShowWebActivity.class);
                intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
                intent.putExtra("url", fragment.recommendGroups.get(position - 2).getUrl());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.context.startActivity(intent);
            }
        }

    }
}

/*
 * Handles a click on the first recommended group: a non-empty url opens it as a web page through
 * openGroupWeb; otherwise openGroupBar shows the group detail with the value 0.
 */
package com.letv.bbs.home;

import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.bean.RecGroupsBean.RecGroups;

class RecGroupClickListener implements View.OnClickListener {
    final HomeTopFragment homeFragment;
    final RecGroups group;

    RecGroupClickListener(HomeTopFragment fragment, RecGroups groups) {
        homeFragment = fragment;
        group = groups;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(group.url)) {
            homeFragment.openGroupWeb(group);
        } else {
            homeFragment.openGroupBar(0, group);
        }
    }
}

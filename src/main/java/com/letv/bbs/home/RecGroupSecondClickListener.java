/*
 * Second-group counterpart of RecGroupClickListener: a group with a url opens as a web page, and
 * one without a url opens the group detail through openGroupBar with the value 1.
 */
package com.letv.bbs.home;

import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.bean.RecGroupsBean.RecGroups;

class RecGroupSecondClickListener implements View.OnClickListener {
    final HomeTopFragment homeFragment;
    final RecGroups group;

    RecGroupSecondClickListener(HomeTopFragment fragment, RecGroups groups) {
        homeFragment = fragment;
        group = groups;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(group.url)) {
            homeFragment.openGroupWeb(group);
        } else {
            homeFragment.openGroupBar(1, group);
        }
    }
}

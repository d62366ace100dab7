/*
 * Click listener built for each recommended group, holding the HomeTopFragment that opens the
 * chosen screen.
 */
package com.letv.bbs.home;

import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.bean.RecGroupsBean;

/**
 * Click handler for one recommended group: the group's own url, when set, wins over the in-app
 * group screen.
 */
class RecGroupThirdClickListener implements View.OnClickListener {
    final HomeTopFragment owner;
    /**
     * The group shown by this view; its url decides between the web screen and the native screen
     * on every click.
     */
    final RecGroupsBean.RecGroups groups;

    RecGroupThirdClickListener(HomeTopFragment owner, RecGroupsBean.RecGroups groups) {
        this.owner = owner;
        this.groups = groups;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(groups.url)) {
            owner.openGroupWeb(groups);
        } else {
            // An empty or null url falls back to opening the group natively with mode 2.
            owner.openGroupBar(2, groups);
        }
    }
}

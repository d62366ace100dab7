/*
 * Reloads joined and recommended groups after the recommend adapter reports a join, so both the
 * grid and the list reflect it. It needs the fragment's dataManager, which onShow or onResume
 * sets.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.adapter.OnGroupJoinedListener;
import com.letv.bbs.download.HttpRequestFactory;

class GroupFragmentRefreshListener implements OnGroupJoinedListener {

    final GroupFragment fragment;

    GroupFragmentRefreshListener(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJoined(View view) {
        HttpRequestFactory.getUserGroups(fragment.context, fragment.dataManager.newJoinGroupRetryCallBack(), 0, 1000);
        HttpRequestFactory.getRecGroups(fragment.context, fragment.dataManager.newRecommendCallBack());
    }
}

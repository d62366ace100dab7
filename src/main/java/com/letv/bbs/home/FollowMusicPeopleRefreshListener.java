/*
 * On a pull-to-refresh, restarts the fragment's follow list from the first page. It raises
 * isShowing, resets pageIndex to FIRST_PAGE and requests that page for the current account, with
 * the result going to a new FollowListCallback.
 */
package com.letv.bbs.home;

import android.support.v4.widget.SwipeRefreshLayout;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;

class FollowMusicPeopleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FollowMusicPeopleFragment fragment;

    FollowMusicPeopleRefreshListener(FollowMusicPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.isShowing = true;
        this.fragment.pageIndex = fragment.FIRST_PAGE;
        // Relies on fragment.requestHelper having been set by an earlier load or onShow.
        HttpRequestFactory.getUserFollows(this.fragment.context, this.fragment.requestHelper.request(UserFollowsBean.class, new FollowListCallback(this.fragment)), AccountHelper.getInstance(this.fragment.context).getUserId(), this.fragment.pageIndex, this.fragment.pageSize, "friends");
    }
}

/*
 * Handles the next page of follows requested by HisFollowsScrollListener, which has already
 * advanced pageNo before sending.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.bean.UserFollowsBean.UserFollows;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class FollowsLoadMoreCallback extends RequestCallBackAdapter<UserFollowsBean> {
    final HisFollowsFragment fragment;

    public FollowsLoadMoreCallback(HisFollowsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserFollowsBean data) {
        List<UserFollows> follows = data.data;
        if (follows != null && follows.size() > 0) {
            // The adapter is refilled from the whole follows list, so earlier pages are not shown
            // twice; an empty page leaves it untouched.
            fragment.followsAdapter.clear();
            fragment.follows.addAll(follows);
            fragment.followsAdapter.appendAll(fragment.follows);
        }
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        // Rolls back the scroll listener's pre-increment so the next request asks for the same
        // page again.
        fragment.pageNo--;
    }
}

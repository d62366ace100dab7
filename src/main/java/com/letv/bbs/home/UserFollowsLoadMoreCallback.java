/*
 * Appends one further page of followed accounts to followList and the adapter in the same order. A
 * null or empty page adds nothing but leaves page raised, so the next scroll asks for the page
 * after it.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class UserFollowsLoadMoreCallback extends RequestCallBackAdapter<UserFollowsBean> {

    final FollowSubscriptionFragment fragment;

    public UserFollowsLoadMoreCallback(FollowSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserFollowsBean result) {
        List<UserFollowsBean.UserFollows> dataFollows = result.data;
        if (dataFollows != null && dataFollows.size() > 0) {
            fragment.followList.addAll(dataFollows);
            fragment.adapter.appendAll(dataFollows);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Undoes the ++page from FollowSubscriptionScrollListener, so the next scroll retries the same page.
        fragment.page--;
    }
}

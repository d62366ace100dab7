/*
 * Pull-to-refresh handler that reloads page 1 of follows with isRefresh set, so
 * UserFollowsRefreshCallback clears the list before filling it.
 */
package com.letv.bbs.home;

import android.support.v4.widget.SwipeRefreshLayout;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;

class FollowRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FollowSubscriptionFragment fragment;

    FollowRefreshListener(FollowSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.isRefresh = true;
        // Without this, UserFollowsRefreshCallback ignores the reply data.
        fragment.isShow = true;
        fragment.page = 1;
        HttpRequestFactory.getMyFollows(fragment.context, fragment.requestManager.request(UserFollowsBean.class,
                        new UserFollowsRefreshCallback(fragment)),
                fragment.page, 15, "media");
    }
}

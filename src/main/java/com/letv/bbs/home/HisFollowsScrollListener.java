/*
 * Loads the next page of follows for HisFollowsFragment once the list stops scrolling with its
 * last row on screen, sending the request through the fragment's request manager with
 * FollowsLoadMoreCallback.
 */
package com.letv.bbs.home;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;

public class HisFollowsScrollListener implements OnScrollListener {
    final HisFollowsFragment fragment;

    public HisFollowsScrollListener(HisFollowsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // Example: with 20 rows a request goes out only when getLastVisiblePosition is 19;
                // pageNo is incremented before the call, and the callback decrements it on
                // failure.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    HttpRequestFactory.getUserFollows(fragment.context,
                            fragment.requestManager.request(UserFollowsBean.class,
                                    new FollowsLoadMoreCallback(fragment)), fragment.userId, ++fragment.pageNo, fragment.pageSize, "");
                }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

/*
 * Starts a load-more of followed accounts when scrolling stops with the last row in view. The
 * fling and touch-scroll states do nothing.
 */
package com.letv.bbs.home;

import android.widget.AbsListView;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.LemeLog;

public class FollowSubscriptionScrollListener implements AbsListView.OnScrollListener {

    final FollowSubscriptionFragment fragment;

    public FollowSubscriptionScrollListener(FollowSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_FLING:
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                break;
            case SCROLL_STATE_IDLE:
                LemeLog.printD("FollowSubscriptionNumberFragment", "SCROLL_STATE_IDLE");
                // getCount includes the header, so with 15 follows the count is 16 and the test
                // passes once position 15 is the last visible.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    // Later follows replies through UserFollowsRefreshCallback append instead of
                    // clearing until the next pull-to-refresh.
                    fragment.isRefresh = false;
                    // ++page raises the shared page before the request is sent, so from 1 it asks
                    // for page 2. Each idle stop at the end sends another request.
                    HttpRequestFactory.getMyFollows(fragment.context,
                            fragment.requestManager.request(UserFollowsBean.class,
                                    new UserFollowsLoadMoreCallback(fragment)),
                            ++fragment.page, 15, "media");
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}

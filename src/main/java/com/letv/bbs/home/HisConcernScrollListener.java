/*
 * Loads the next page of followed users when the ListView stops scrolling with its last row
 * visible.
 */
package com.letv.bbs.home;

import android.widget.AbsListView;

import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.download.HttpRequestFactory;

public class HisConcernScrollListener implements AbsListView.OnScrollListener {
    final HisConcernFragment fragment;

    public HisConcernScrollListener(HisConcernFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // For example, with 15 rows count minus 1 is 14. If the last visible position is
                // 14 when idle, pageIndex goes from 1 to 2 and page 2 is requested.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    // pageIndex is incremented before the request, and HisConcernMoreCallback
                    // undoes this on failure.
                    HttpRequestFactory.getUserFollows(fragment.context, fragment.httpClient.request(UserFollowsBean.class, new HisConcernMoreCallback(fragment)), fragment.uid, ++fragment.pageIndex, fragment.pageSize, "");
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

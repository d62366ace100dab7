package com.letv.bbs.home;

import android.widget.AbsListView;

/**
 * Asks for the next page of follows when the list comes to rest on its last row.
 */
class FollowScrollListener implements AbsListView.OnScrollListener {

    final FollowMusicPeopleFragment fragment;

    FollowScrollListener(FollowMusicPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            fragment.pageIndex++;
            fragment.loadFollows();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}

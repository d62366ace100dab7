/*
 * Loads more topic threads whenever a scroll event leaves the activity's list at the bottom.
 * Scroll state changes only reach the base class.
 */
package com.letv.bbs.activity;

import android.support.v7.widget.RecyclerView;

/**
 * 话题滚动监听器
 */
class TopicScrollListener extends RecyclerView.OnScrollListener {
    final TopicHomeActivity activity;

    TopicScrollListener(final TopicHomeActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The check uses activity.recyclerView, not the recyclerView argument. It runs on every
        // scroll callback at the bottom, so loadTopicThreads must tolerate repeated calls.
        if(activity.isScrolledToBottom(activity.recyclerView)) {
            activity.loadTopicThreads(true);
        }
    }
}

/*
 * No-argument callback, kept as its own type even though its method matches LoadMoreListener's.
 */
package com.letv.bbs.widget;

/**
 * Asked for the next page when the load footer of a PullListView comes into view or is tapped.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}

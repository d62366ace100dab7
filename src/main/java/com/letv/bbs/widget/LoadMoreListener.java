/*
 * Single-method callback with no arguments and no result.
 */
package com.letv.bbs.widget;

/**
 * Asked for the next page when a list has scrolled to its last row.
 */
public interface LoadMoreListener {
    void onLoadMore();
}

/*
 * A RecyclerView that tells a listener when scrolling comes to rest at the end of the list.
 * onScrolled records the last visible position, but only under a LinearLayoutManager.
 * onScrollStateChanged then compares that position with the adapter's last index once the scroll
 * becomes idle.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * This is only updated under a LinearLayoutManager. Otherwise it stays at 0, so only a
     * one-item adapter matches.
     */
    private int lastVisiblePosition;

    private LoadMoreListener loadMoreListener;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // With 20 items, a stop with position 19 visible calls onLoadMore. The listener must be
        // set before this, because it is called without a null check.
        if (state == RecyclerView.SCROLL_STATE_IDLE && getAdapter() != null && lastVisiblePosition == getAdapter().getItemCount() - 1) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (getLayoutManager() instanceof LinearLayoutManager) {
            // This uses the last item that is even partly visible, so a peeking final row counts
            // as reaching the end.
            lastVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        }
    }
}

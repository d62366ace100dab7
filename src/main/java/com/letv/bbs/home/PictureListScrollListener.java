/*
 * Drives paging for OfficialAccountsPictureListFragment: onScrolled keeps the fragment's
 * lastVisibleItem current, and onScrollStateChanged uses it to request the next 12 images from the
 * current maxTid once scrolling stops at the end of the grid.
 */
package com.letv.bbs.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.letv.bbs.utils.LemeLog;

class PictureListScrollListener extends RecyclerView.OnScrollListener {
    final OfficialAccountsPictureListFragment fragment;

    PictureListScrollListener(OfficialAccountsPictureListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LemeLog.printI("OfficialAccountsPictureListFragment", "onScrollStateChanged lastVisibleItem:= " + fragment.lastVisibleItem);
        LemeLog.printI("OfficialAccountsPictureListFragment", "mAdapter.getItemCount() - 1:= " + (fragment.adapter.getItemCount() - 1));
        // Example: with 12 items the last index is 11, so a request goes out when scrolling stops
        // with item 11 or later visible and hasMore is true.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.lastVisibleItem >= fragment.adapter.getItemCount() - 1 && fragment.hasMore) {
            LemeLog.printD("OfficialAccountsPictureListFragment", "loading more: " + fragment.adapter.getItemCount());
            LemeLog.printI("OfficialAccountsPictureListFragment", "list load more maxtid: " + fragment.maxTid);
            fragment.loadImages(fragment.accountId, 12, String.valueOf(fragment.maxTid));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager updates the position; with any other layout manager the last
        // recorded value is kept.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager linearManager = (GridLayoutManager) layoutManager;
            fragment.lastVisibleItem = linearManager.findLastVisibleItemPosition();
        }
        LemeLog.printI("OfficialAccountsPictureListFragment", "onScrolled lastVisibleItem:= " + fragment.lastVisibleItem);
        super.onScrolled(recyclerView, dx, dy);
    }
}

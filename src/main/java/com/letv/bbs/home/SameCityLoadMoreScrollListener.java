/*
 * Pages the same-city thread list. onScrolled records the last visible item position in the
 * fragment's scrollOffset. Once scrolling stops, onScrollStateChanged compares that value with the
 * adapter's last index. When they match, the next page of the city's latest threads is requested,
 * and the callback from the fragment's threadTypes handles the answer.
 */
package com.letv.bbs.home;

import android.support.v7.widget.RecyclerView;

import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.LemeLog;

/**
 * Requests the next page when scrolling stops with the last item visible.
 */
class SameCityLoadMoreScrollListener
        extends RecyclerView.OnScrollListener {
    final SameCityFragment fragment;

    SameCityLoadMoreScrollListener(SameCityFragment paramSameCityFragment) {
        this.fragment = paramSameCityFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt) {
        super.onScrollStateChanged(paramRecyclerView, paramInt);
        // Logs the adapter's last index, which is the value scrollOffset must equal for a
        // load-more to fire; with 20 items that is 19.
        LemeLog.printI("SameCityFragment", "" + (-1 + this.fragment.adapter.getItemCount()));
        // State 0 is idle; scrollOffset is the last visible position from onScrolled, e.g. 19 of
        // 20 items.
        boolean alreadyBottom = 0 == paramInt && this.fragment.scrollOffset == -1 + this.fragment.adapter.getItemCount();
        // currentPage is incremented before the call, so repeated idle events at the bottom each
        // request a further page.
        if (alreadyBottom)
            HttpRequestFactory.getGroupLatestThreadsByFid(this.fragment.context, this.fragment.threadTypes.getThreadListCallback(), this.fragment.cityId, this.fragment.pageSize, ++this.fragment.currentPage, "small");
    }

    @Override
    public void onScrolled(RecyclerView paramRecyclerView, int dx, int dy) {
        // Cached here because onScrollStateChanged has no position of its own.
        this.fragment.scrollOffset = this.fragment.layoutManager.findLastVisibleItemPosition();
        LemeLog.printI("SameCityFragment", "lastVisibleItem:=" + this.fragment.scrollOffset);
        super.onScrolled(paramRecyclerView, dx, dy);
    }
}

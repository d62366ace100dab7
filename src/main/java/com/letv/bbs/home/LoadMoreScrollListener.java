/*
 * Pages the hot-thread list: onScrolled records the last visible position, and when scrolling
 * stops on the last item, onScrollStateChanged requests the next page.
 */
package com.letv.bbs.home;

import android.support.v7.widget.RecyclerView;

import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.SharedState;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final GroupHotRecycleDetailFragment fragment;

    LoadMoreScrollListener(GroupHotRecycleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // With 15 items, the last visible position 14 plus 1 equals the item count, triggering a
        // load, unless the previous one has not come back yet.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.lastVisiblePosition + 1 == fragment.threadAdapter.getItemCount() && !fragment.loadingMore) {
            // The flag is set before the request so further stops at the bottom send nothing. The
            // request asks for pageIndex + 1, and pageIndex itself advances only when the handler
            // receives a non-empty page.
            fragment.loadingMore = true;
            HttpRequestFactory.getGroupHotThreads(fragment.context, fragment.stickDataManager.newThreadCallBack(), Integer.parseInt(SharedState.currentGroupId), fragment.pageSize,
                    fragment.pageIndex + 1);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This is read on every scroll so the value is current when the scroll comes to rest.
        fragment.lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
        super.onScrolled(recyclerView, dx, dy);
    }
}

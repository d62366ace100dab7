/*
 * Drives load-more for the latest-thread list. onScrolled records the last visible position. When
 * scrolling stops with that position on the last adapter item, the next page is requested through
 * PraiseHelper's latest callback.
 */
package com.letv.bbs.home;

import android.support.v7.widget.RecyclerView;

import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;

class GroupLatestScrollListener extends RecyclerView.OnScrollListener {
    final GroupLatestRecycleDetailFragment fragment;

    GroupLatestScrollListener(GroupLatestRecycleDetailFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LemeLog.printI("GroupLatestRecycleDetailFragment", (fragment.adapter.getItemCount() - 1) + "");
        // For example, with 15 items the last index is 14. If lastVisiblePosition is 14 when the
        // list settles, pageIndex goes from 1 to 2 and page 2 is requested. Each idle stop at the
        // bottom sends another request.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.lastVisiblePosition == fragment.adapter.getItemCount() - 1) {
            //加载更多
            HttpRequestFactory.getGroupLatestThreads(fragment.context, fragment.dataManager.getLatestCallback(), Integer.parseInt(SharedState.currentGroupId), fragment.pageSize, ++fragment.pageIndex, "small");
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Recorded on every scroll, so onScrollStateChanged compares against the newest position.
        fragment.lastVisiblePosition =fragment. layoutManager.findLastVisibleItemPosition();
        LemeLog.printI("GroupLatestRecycleDetailFragment", "lastVisibleItem:=" + fragment.lastVisiblePosition);
        super.onScrolled(recyclerView, dx, dy);
    }
}

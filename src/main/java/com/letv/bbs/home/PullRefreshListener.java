/*
 * Restarts the hot-thread list from its first page on a pull-down.
 */
package com.letv.bbs.home;

import android.support.v4.widget.SwipeRefreshLayout;

import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.SharedState;

class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final GroupHotRecycleDetailFragment fragment;

    PullRefreshListener(GroupHotRecycleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        //刷新需要清除已加载的帖子
        fragment.threadAdapter.clearThreads();
        // The rows are cleared and pageIndex is reset to 1 before page 1 is requested, so the
        // reply fills an empty list and the next load-more asks for page 2.
        fragment.pageIndex = fragment.refreshPageIndex;
        HttpRequestFactory.getGroupHotThreads(fragment.context, fragment.stickDataManager.newThreadCallBack(), Integer.parseInt(SharedState.currentGroupId), fragment.pageSize, fragment.refreshPageIndex);
        fragment.refreshLayout.setRefreshing(true);
        fragment.idle = false;
    }

}

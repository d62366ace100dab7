/*
 * Handles pull-to-refresh for the latest-thread list. It blocks touches through notRefreshing,
 * shows the spinner, clears the adapter's latest threads and requests page 1 again. It then resets
 * pageIndex, so the next load-more asks for page 2.
 */
package com.letv.bbs.home;

import android.support.v4.widget.SwipeRefreshLayout;

import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.SharedState;

class GroupLatestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GroupLatestRecycleDetailFragment fragment;
    GroupLatestRefreshListener(GroupLatestRecycleDetailFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onRefresh() {
       fragment. notRefreshing = false;
       fragment. refreshLayout.setRefreshing(true);
       fragment. adapter.clearLatestThreads();
        HttpRequestFactory.getGroupLatestThreads(fragment.getActivity(),fragment. dataManager.getLatestCallback(), Integer.parseInt(SharedState.currentGroupId),fragment. pageSize, 1, "small");
       fragment. pageIndex = 1;
    }
}

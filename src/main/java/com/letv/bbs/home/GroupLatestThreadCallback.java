/*
 * Delivers latest-thread results from the first load, refresh and load-more alike to
 * GroupLatestRecycleDetailFragment. On success it reads the list from the fragment's PraiseHelper
 * and posts it as message 1, where GroupLatestHandler appends it and ends the refresh. On failure
 * it shows the failed state, stops the spinner and shows a toast.
 */
package com.letv.bbs.home;

import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.manager.ThreadRefreshListener;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

//子版块刷新最近列表回调
public class GroupLatestThreadCallback implements ThreadRefreshListener {
    final GroupLatestRecycleDetailFragment fragment;

    public GroupLatestThreadCallback(GroupLatestRecycleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshed(String oldThreadId , String newThreadId) {
        List latestThreadList = fragment.dataManager.getLatestThreadList();
        // Posting keeps the adapter update on the handler's thread, whichever thread calls this
        // method.
        fragment.handler.obtainMessage(1,latestThreadList).sendToTarget();
        fragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        LemeLog.printI("GroupLatestRecycleDetailFragment", "latestThreadList:=" + latestThreadList.size());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.context, R.string.begin_loading_failed, Toast.LENGTH_SHORT).show();
    }
}

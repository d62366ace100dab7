/*
 * Handles the result of the stick-thread request started in
 * GroupLatestRecycleDetailFragment.loadData. On change it reads the stick list from the fragment's
 * PraiseHelper, posts it to the fragment's handler as message 2 and hides the loading state. On
 * failure it only switches the loading view to its failed state.
 */
package com.letv.bbs.home;

import com.letv.bbs.manager.ThreadStickListener;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

//子版块刷新置顶贴列表
public class GroupLatestListCallback implements ThreadStickListener {
    final GroupLatestRecycleDetailFragment fragment;

    public GroupLatestListCallback(GroupLatestRecycleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickChanged(String oldThreadId, String newThreadId) {
        List threadList = fragment.dataManager.getStickThreadList();
        fragment.handler.obtainMessage(2, threadList).sendToTarget();
        fragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        // The list itself is concatenated, so a null list logs as null rather than throwing.
        LemeLog.printI("GroupLatestRecycleDetailFragment", "threadList:=" + threadList);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
    }
}

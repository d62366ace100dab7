/*
 * Listener for the latest-thread refresh on SameCityFragment: a result goes to the fragment's
 * handler as message 1, while a failure stops the spinner and may mark the page as failed.
 */
package com.letv.bbs.home;

import com.letv.bbs.R;
import com.letv.bbs.manager.ThreadRefreshListener;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class LatestListCallback implements ThreadRefreshListener {
    final SameCityFragment fragment;

    public LatestListCallback(SameCityFragment sameCityFragment) {
        this.fragment = sameCityFragment;
    }

    /**
     * The failed state is shown only when there is no adapter, or when the adapter holds no more
     * than its header rows and its items are null, because && binds tighter than ||. Example:
     * headerCount 1, item count 1 and items null give the failed state.
     */
    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        // Setting this even on failure lets TouchBlockListener stop consuming touches.
        this.fragment.skipFirstLoad = true;
        this.fragment.refreshLayout.setRefreshing(false);
        if ((this.fragment.adapter == null) || (this.fragment.adapter.getItemCount() <= this.fragment.adapter.headerCount) && (this.fragment.adapter.items == null))
            this.fragment.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
        ToastUtils.show(this.fragment.context, R.string.request_error);
    }

    @Override
    public void onRefreshed(String paramString1, String paramString2) {
        List latestThreadList = this.fragment.threadTypes.getLatestThreadList();
        this.fragment.handler.obtainMessage(1, latestThreadList).sendToTarget();
        this.fragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        LemeLog.printI("SameCityFragment", "latestThreadList:=" + latestThreadList.size());
    }
}

/*
 * Listener for stick thread changes on SameCityFragment; the new stick threads go to the
 * fragment's handler as message 2, which ListMessageHandler passes to the adapter's
 * setStickThreads.
 */
package com.letv.bbs.home;

import com.letv.bbs.manager.ThreadStickListener;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class ThreadListCallback
        implements ThreadStickListener {
    final SameCityFragment fragment;

    public ThreadListCallback(SameCityFragment paramSameCityFragment) {
        this.fragment = paramSameCityFragment;
    }

    /**
     * Unlike LatestListCallback, this sets the failed state without checking the adapter and
     * leaves the spinner and skipFirstLoad unchanged.
     */
    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        // The failed state, also used by LatestListCallback.
        this.fragment.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
    }

    /**
     * Both string arguments are ignored; the list is read from the fragment's threadTypes instead.
     */
    @Override
    public void onStickChanged(String paramString1, String paramString2) {
        List sticks = this.fragment.threadTypes.getStickThreadList();
        this.fragment.handler.obtainMessage(2, sticks).sendToTarget();
        // STATE_HIDDEN is set immediately, before the handler applies the items.
        this.fragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        LemeLog.printI("SameCityFragment", "threadList:=" + sticks);
    }
}

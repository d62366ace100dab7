/*
 * Error listener for the report request. It stores the request's duration under "report", measured
 * from the start time given at construction, and logs the exception message under
 * "ViewLiveActivity". It then returns without touching mInfos or the report icon.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.SPManager;

/**
 * Error callback for the report request. It only records timing and logs, and no error code leads
 * to any user message.
 */
class ViewLiveReportErrorCallback implements LetvCallback.OnLetvErrorListener {
    final ViewLiveFragment fragment;
    /**
     * Must be on the same clock as System.currentTimeMillis(), since both are passed to
     * setTimeCost to give the cost.
     */
    final long startTime;

    ViewLiveReportErrorCallback(ViewLiveFragment viewLiveFragment, long startTime) {
        this.fragment = viewLiveFragment;
        this.startTime = startTime;
    }

    public void onError(HttpException httpException) {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the same "report" key as ViewLiveReportSuccessCallback, so failed and successful
        // attempts are timed alike.
        SPManager.setTimeCost(this.fragment.mContext, "report", this.startTime, currentTimeMillis);
        DebugLog.logErr("ViewLiveActivity", httpException.getMessage());
        // Every code falls to the default branch, so the switch has no effect.
        switch (httpException.getErrorCode()) {
            default:
                return;
        }
    }
}

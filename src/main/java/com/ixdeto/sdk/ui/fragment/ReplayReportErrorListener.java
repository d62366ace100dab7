/*
 * Error callback for the report request. It stores the fragment's endTime, records the elapsed
 * time since the fragment's startTime under the "report" key, and logs the failure message.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.SPManager;

class ReplayReportErrorListener implements OnLetvErrorListener {
    final ViewReplayFragment fragment;

    ReplayReportErrorListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(HttpException httpException) {
        this.fragment.endTime = System.currentTimeMillis();
        SPManager.setTimeCost(this.fragment.mContext, "report", this.fragment.startTime, this.fragment.endTime);
        DebugLog.logErr("ViewReplayActivity", httpException.getMessage());
        switch (httpException.getErrorCode()) {
            default:
        }
    }
}

/*
 * Success listener for the report request. It times the request under "report" and asks the same
 * ReportRequest that was sent to parse the raw response. Only when the parsed isReport value is
 * exactly "ok" does it set mInfos's report flag to 1 and swap mReportIV to the reported icon; any
 * other value, or a null parse, leaves both as they were.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.ui.bean.ReportInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.request.ReportRequest;
import com.ixdeto.sdk.ui.util.SPManager;

/**
 * Success callback for the report request. It records the request duration and marks the stream as
 * reported when the server answers "ok".
 */
class ViewLiveReportSuccessCallback implements LetvCallback.OnLetvSuccessListener {
    final ViewLiveFragment fragment;
    final long startTime;
    /**
     * Kept so the response is parsed by the request object that issued it.
     */
    final ReportRequest request;

    ViewLiveReportSuccessCallback(ViewLiveFragment viewLiveFragment, long startTime, ReportRequest reportRequest) {
        this.fragment = viewLiveFragment;
        this.startTime = startTime;
        this.request = reportRequest;
    }

    public void onSuccess(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // Timing comes before parsing, so responses that fail to parse are still timed.
        SPManager.setTimeCost(this.fragment.mContext, "report", this.startTime, currentTimeMillis);
        // The parser may return null, which leaves the report state unchanged.
        ReportInfo reportInfo = (ReportInfo) this.request.parser(obj);
        // getIsReport() must not be null here, or equals() throws.
        if (reportInfo != null && reportInfo.getIsReport().equals("ok")) {
            // The data flag and the icon change together so they agree; nothing in this class ever
            // resets them.
            this.fragment.mInfos.setIsReport(1);
            this.fragment.mReportIV.setImageResource(R.drawable.icon_reported);
        }
    }
}

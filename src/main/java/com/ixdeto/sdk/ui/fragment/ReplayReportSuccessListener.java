/*
 * Success callback for the report request. After recording the elapsed time, it parses the
 * response with the same ReportRequest that issued it. When the result says ok, it marks the info
 * as reported and changes the button icon.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.ui.bean.ReportInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.request.ReportRequest;
import com.ixdeto.sdk.ui.util.SPManager;

class ReplayReportSuccessListener implements OnLetvSuccessListener {
    final ViewReplayFragment fragment;
    final ReportRequest request;

    ReplayReportSuccessListener(ViewReplayFragment fragment, ReportRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    public void onSuccess(Object object) {
        this.fragment.endTime = System.currentTimeMillis();
        SPManager.setTimeCost(this.fragment.mContext, "report", this.fragment.startTime, this.fragment.endTime);
        ReportInfo info = (ReportInfo) this.request.parser(object);
        // Setting isReport to 1 makes ReplayReportClickListener skip further reports for this
        // info. A null parse result or any other status changes nothing.
        if (info != null && info.getIsReport().equals("ok")) {
            this.fragment.mInfos.setIsReport(1);
            this.fragment.mReportIV.setImageResource(R.drawable.reported);
        }
    }
}

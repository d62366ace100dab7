/*
 * Report button handler. It sends a report request with the current info's id, but only when info
 * is loaded and is not already marked as reported (isReport 1).
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

class ReplayReportClickListener implements View.OnClickListener {
    final ViewReplayFragment fragment;

    ReplayReportClickListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (this.fragment.mInfos != null && this.fragment.mInfos.getIsReport() != 1) {
            this.fragment.reportRequest(String.valueOf(this.fragment.mInfos.getId()));
        }
    }
}

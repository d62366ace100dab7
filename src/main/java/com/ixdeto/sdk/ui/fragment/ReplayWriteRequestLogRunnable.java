/*
 * Runnable that writes the stored request log text under the "requestLog" key of the
 * "LeBusinessLog" file through HomeJsonFileUtil, passing false as the final flag.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.util.HomeJsonFileUtil;

class ReplayWriteRequestLogRunnable implements Runnable {
    final ViewReplayFragment fragment;
    final String logContent;

    ReplayWriteRequestLogRunnable(ViewReplayFragment fragment, String logContent) {
        this.fragment = fragment;
        this.logContent = logContent;
    }

    public void run() {
        HomeJsonFileUtil.getInstance().writePropertiesByFileName(this.fragment.getActivity(), "LeBusinessLog", "requestLog", this.logContent, false);
    }
}

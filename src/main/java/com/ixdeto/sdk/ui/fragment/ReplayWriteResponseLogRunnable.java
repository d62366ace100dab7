/*
 * Runnable that writes the stored response log text under the "responseLog" key of the
 * "LeBusinessLog" file through HomeJsonFileUtil, passing false as the final flag.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.util.HomeJsonFileUtil;

class ReplayWriteResponseLogRunnable implements Runnable {
    final ViewReplayFragment fragment;
    final String logContent;

    ReplayWriteResponseLogRunnable(ViewReplayFragment fragment, String logContent) {
        this.fragment = fragment;
        this.logContent = logContent;
    }

    public void run() {
        HomeJsonFileUtil.getInstance().writePropertiesByFileName(this.fragment.getActivity(), "LeBusinessLog", "responseLog", this.logContent, false);
    }
}

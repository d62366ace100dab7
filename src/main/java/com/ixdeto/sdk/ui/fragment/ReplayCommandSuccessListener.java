/*
 * Success callback for one command request. It hands the raw, unparsed response object to the
 * fragment's dealSuccessResponse, along with the command string given at construction.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;

class ReplayCommandSuccessListener implements OnLetvSuccessListener {
    final ViewReplayFragment fragment;
    final String command;

    ReplayCommandSuccessListener(ViewReplayFragment fragment, String command) {
        this.fragment = fragment;
        this.command = command;
    }

    public void onSuccess(Object object) {
        this.fragment.dealSuccessResponse(object, this.command);
    }
}

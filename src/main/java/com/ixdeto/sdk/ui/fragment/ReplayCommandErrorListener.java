/*
 * Error callback for one command request. It passes the failure's message and error code to the
 * fragment's dealFailedResponse, together with the command string fixed at construction, so the
 * fragment can tell which request failed.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;

class ReplayCommandErrorListener implements OnLetvErrorListener {
    final ViewReplayFragment fragment;
    final String command;

    ReplayCommandErrorListener(ViewReplayFragment fragment, String command) {
        this.fragment = fragment;
        this.command = command;
    }

    public void onError(HttpException httpException) {
        this.fragment.dealFailedResponse(httpException.getMessage(), httpException.getErrorCode(), this.command);
    }
}

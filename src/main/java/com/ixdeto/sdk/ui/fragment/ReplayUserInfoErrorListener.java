/*
 * Error callback for the user-info request. It records the time taken since the start time
 * captured at construction under the "userAccount" key, logs the message, and maps the error code
 * to a toast.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;

class ReplayUserInfoErrorListener implements OnLetvErrorListener {
    final ViewReplayFragment fragment;
    final long startTime;

    ReplayUserInfoErrorListener(ViewReplayFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    public void onError(HttpException httpException) {
        // The start time belongs to this listener, not to a fragment field, so each request
        // measures its own duration.
        long endTime = System.currentTimeMillis();
        SPManager.setTimeCost(this.fragment.getActivity(), "userAccount", this.startTime, endTime);
        DebugLog.logErr("ViewReplayActivity", httpException.getMessage());
        // Codes 1001, 1002 and 1004 to 1008 show the network-connection error message, 1003 shows
        // the no-network message, and any other code shows nothing.
        switch (httpException.getErrorCode()) {
            case 1001:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
                ToastUtil.showMessage(this.fragment.getActivity(), R.string.error_toast_message_net_connect);
                return;
            case 1002:
                ToastUtil.showMessage(this.fragment.getActivity(), R.string.error_toast_message_net_connect);
                return;
            case 1003:
                ToastUtil.showMessage(this.fragment.getActivity(), R.string.nonetwork);
                return;
            default:
                return;
        }
    }
}

/*
 * Error listener for the user-account request. It logs the error code and message, then stores how
 * long the request took under "userAccount", measured from the start time given at construction.
 * Finally it maps the code to at most one short toast through ToastUtil, which skips the toast
 * when getActivity() returns null.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;

class ViewLiveUserAccountErrorCallback implements LetvCallback.OnLetvErrorListener {
    final ViewLiveFragment fragment;
    final long startTime;

    ViewLiveUserAccountErrorCallback(ViewLiveFragment viewLiveFragment, long startTime) {
        this.fragment = viewLiveFragment;
        this.startTime = startTime;
    }

    public void onError(HttpException httpException) {
        DebugLog.log("LePlayer", "LetvCallback.OnLetvErrorListener:errMsg=" + httpException.getMessage() + ",errorCode=" + httpException.getErrorCode());
        // The cost is stored under "userAccount" from the start time captured when the request was
        // sent.
        long currentTimeMillis = System.currentTimeMillis();
        SPManager.setTimeCost(this.fragment.getActivity(), "userAccount", this.startTime, currentTimeMillis);
        com.ixdeto.sdk.core.util.DebugLog.logErr("ViewLiveActivity", httpException.getMessage());
        switch (httpException.getErrorCode()) {
            // Codes 1001 and 1004 to 1008 share the network-connection message. Any other code
            // shows nothing.
            case 1001:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
                // Error callback for the user-account request. It logs the failure, records how
                // long the request took and maps known error codes to a toast.
                ToastUtil.showMessage(this.fragment.getActivity(), R.string.error_toast_message_net_connect);
                return;
            // 1002 has its own case but shows the same toast as the group above, so the result is
            // identical.
            case 1002:
                ToastUtil.showMessage(this.fragment.getActivity(), R.string.error_toast_message_net_connect);
                return;
            // Only 1003 shows the no-network message.
            case 1003:
                ToastUtil.showMessage(this.fragment.getActivity(), R.string.nonetwork);
                return;
            // Example: code 1009, or any negative code, falls here and shows nothing, though it
            // was still logged and timed above.
            default:
                return;
        }
    }
}

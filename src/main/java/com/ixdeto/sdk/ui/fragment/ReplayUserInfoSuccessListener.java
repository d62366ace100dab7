/*
 * Success callback for the user-info request. It records the request's duration, parses the
 * response with the request that issued it, and opens a FollowDialog for the given uid. If parsing
 * yields null, it shows the network error toast instead.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.request.UserInfoRequest;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.window.FollowDialog;

class ReplayUserInfoSuccessListener implements OnLetvSuccessListener {
    final ViewReplayFragment fragment;
    final long startTime;
    final UserInfoRequest request;
    final String uid;

    ReplayUserInfoSuccessListener(ViewReplayFragment fragment, long startTime, UserInfoRequest request, String uid) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.request = request;
        this.uid = uid;
    }

    public void onSuccess(Object object) {
        long endTime = System.currentTimeMillis();
        SPManager.setTimeCost(this.fragment.getActivity(), "userAccount", this.startTime, endTime);
        UserInfo userInfo = (UserInfo) this.request.parser(object);
        if (userInfo == null) {
            ToastUtil.showMessage(this.fragment.getActivity(), R.string.error_toast_message_net_connect);
            return;
        }
        // The dialog is shown only while a player exists and the fragment is not destroyed, so a
        // late response opens nothing after teardown.
        if (this.fragment.mPlayerView != null && !this.fragment.isDestroyed) {
            this.fragment.mFollowDialog = new FollowDialog(this.fragment.getActivity(), userInfo, this.uid);
            this.fragment.mFollowDialog.show();
            // The current configuration is passed right after show, so the dialog starts with it
            // instead of waiting for a change.
            this.fragment.mFollowDialog.onConfigurationChange(this.fragment.getResources().getConfiguration());
        }
    }
}

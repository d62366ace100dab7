/*
 * Handles a successful user info request. It records the request time, parses the user, and shows
 * a follow dialog for that user. The previous follow dialog held by the fragment is replaced. A
 * response that parses to null shows only a net-connect toast.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.request.UserInfoRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.window.FollowDialog;

class UserInfoSuccessCallback implements OnLetvSuccessListener {

	final StartLiveFragment fragment;
	final long startTime;
	final UserInfoRequest request;
	
	UserInfoSuccessCallback(StartLiveFragment fragment, long startTime,
			UserInfoRequest request) {
		this.fragment = fragment;
		this.startTime = startTime;
		this.request = request;
	}

	@Override
	public void onSuccess(Object obj) {
		// 加载用户信息耗时统计
		long endTime = System.currentTimeMillis();
		// The timing is recorded before parsing, so it is stored even when parsing yields null.
		SPManager.setTimeCost(fragment.getActivity(), "userAccount", startTime, endTime);
		
		UserInfo info = (UserInfo) request.parser(obj);
		if (info == null) {
			DebugLog.log("StartLiveFragment", "333");
			ToastUtil.showMessage(fragment.getActivity(), R.string.error_toast_message_net_connect);
		} else {
			// The previous dialog is dismissed and cleared before a new one is built, so the
			// fragment holds at most one follow dialog at a time.
			if (fragment.mFollowDialog != null) {
				fragment.mFollowDialog.dismiss();
				fragment.mFollowDialog = null;
			}
			// The uid stays null when no user is logged in, and the dialog is still built and
			// shown.
			String uid = null;
			if (LoginUtil.getLoginUserInfo(fragment.getActivity().getApplicationContext()) != null) {
				uid = LoginUtil.getLoginUserInfo(fragment.getActivity().getApplicationContext()).getUid();
			}
			fragment.mFollowDialog = new FollowDialog(fragment.getActivity(), info, uid, false);
			try {
				// The dialog is shown only while the fragment is not destroyed; otherwise it is
				// built but never shown. It is given the current configuration right after being
				// shown.
				if (!fragment.isDestroyed) {
					fragment.mFollowDialog.show();
					fragment.mFollowDialog.onConfigurationChange(fragment.getResources().getConfiguration());
				}
			} catch (Exception e) {
				// An exception from showing or configuring the dialog is logged, and the response
				// is otherwise dropped.
				DebugLog.log("PushStream", "activity has been destroyed");
			}
		}
	}
}

/*
 * Handles a failed user info request by recording how long it took under "userAccount" and showing
 * a toast chosen by the error code. The error codes map to the same messages as the program detail
 * error handler, but the activity itself is the toast context.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;

class UserInfoErrorCallback implements OnLetvErrorListener {

	final StartLiveFragment fragment;
	final long startTime;
	
	UserInfoErrorCallback(StartLiveFragment fragment, long startTime) {
		this.fragment = fragment;
		this.startTime = startTime;
	}

	@Override
	public void onError(HttpException he) {
		// 加载用户信息耗时统计
		long endTime = System.currentTimeMillis();
		SPManager.setTimeCost(fragment.getActivity(), "userAccount", startTime, endTime);
		
		// Code 1002 and codes 1001 and 1004 to 1008 share the net-connect message and differ only
		// in their log tags. Code 1003 shows the no-network message. Other codes show nothing.
		switch (he.getErrorCode()) {
		case 1002:
			DebugLog.log("StartLiveFragment", "444");
			ToastUtil.showMessage(fragment.getActivity(), R.string.error_toast_message_net_connect);
			break;
		case 1003:
			ToastUtil.showMessage(fragment.getActivity(), R.string.nonetwork);
			break;
		case 1001:
		case 1004:
		case 1005:
		case 1006:
		case 1007:
		case 1008:
			DebugLog.log("StartLiveFragment", "555");
			ToastUtil.showMessage(fragment.getActivity(), R.string.error_toast_message_net_connect);
			break;
		default:
			break;
		}
	}
}

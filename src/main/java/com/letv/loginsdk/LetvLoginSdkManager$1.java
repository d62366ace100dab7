package com.letv.loginsdk;

import android.content.Context;
import android.text.TextUtils;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.callback.LoginSuccess;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.DataReportUtil;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.UITools;

/**
 * Handles the server reply to a WeChat login; status 1 is success, status 0 with a message is a
 * reported failure.
 */
class LetvLoginSdkManager$1 extends SimpleResponse<UserBean> {
	private final Context context;

	LetvLoginSdkManager$1(LetvLoginSdkManager letvLoginSdkManager, Context context) {
		this.context = context;
	}

	@Override
	public void onNetworkResponse(VolleyRequest<UserBean> request, UserBean result, DataHull dataHull, VolleyResponse.NetworkResponseState state) {
		super.onNetworkResponse(request, result, dataHull, state);
		// dataHull is dereferenced before any null check, so a null dataHull throws here.
		LogInfo.log("==Y==WX=state=", state + "==!=" + dataHull.message);
		// A null result ends silently, with no toast or callback.
		if (result != null) {
			if (result.getStatus() == 1) {
				DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_login_result_wechat", LetvLoginSdkManager.platName + "_page_login_result_wechat");
				// Whether this toast shows depends on the loginShowControl flag.
				UITools.showToast(this.context, R.string.login_success, LetvLoginSdkManager.loginShowControl);
				// The login callback fires only on status 1; other statuses never notify the
				// caller.
				LoginSuccess.getInstance().callBack(result);
				return;
			} else if (result.getStatus() == 0 && !TextUtils.isEmpty(result.getMessage())) {
				UITools.showToast(this.context, result.getMessage());
				return;
			} else {
				return;
			}
		}
	}
}

package com.letv.loginsdk;

import android.app.Activity;

import com.letv.loginsdk.activity.LetvLoginShareActivity;
import com.letv.loginsdk.activity.PersonalInfoActivity;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.JudgeLoginBean;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.UITools;

/**
 * Acts on the server's answer about whether the saved SSO token is still logged in.
 */
class LoginSdk$1 extends SimpleResponse<JudgeLoginBean> {
	private final Activity activity;
	private final PreferencesManager preferencesManager;
	private final String ssoToken;

	LoginSdk$1(LoginSdk loginSdk, Activity activity, String ssoToken, PreferencesManager preferencesManager) {
		this.activity = activity;
		this.ssoToken = ssoToken;
		this.preferencesManager = preferencesManager;
	}

	@Override
	public void onNetworkResponse(VolleyRequest<JudgeLoginBean> request, JudgeLoginBean result, DataHull dataHull, VolleyResponse.NetworkResponseState state) {
		LogInfo.log("YDD判断账号是否登录 返回 == " + state);
		if (state == VolleyResponse.NetworkResponseState.SUCCESS) {
			// A success with no result ends without opening any screen.
			if (result != null) {
				LogInfo.log("YDD判断账号是否登录 返回 == " + state + "  result ==" + result.getUid());
				// A valid token opens the personal page for the returned uid instead of the login
				// screen.
				PersonalInfoActivity.lunch(this.activity, result.getUid(), this.ssoToken);
				return;
			}
			return;
		}
		// Error 1014 clears the saved token without a toast; other errors show the server message.
		if (dataHull.errMsg == 1014) {
			this.preferencesManager.setSso_tk("");
			LogInfo.log("ZSM 登陆时的 ssoToken 失效后删除== " + this.preferencesManager.getSso_tk());
		} else {
			UITools.showToast(this.activity, dataHull.message);
		}
		// Every failure path ends on the login screen.
		LetvLoginShareActivity.lunch(this.activity);
	}
}

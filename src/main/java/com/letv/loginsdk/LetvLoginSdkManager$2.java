package com.letv.loginsdk;

import android.app.Activity;
import android.content.Context;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.WXLoginBean;
import com.letv.loginsdk.db.WXShareprefrenceKeeper;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.UITools;

/**
 * Handles the exchange of a WeChat code for tokens, then starts the login with the returned token.
 */
class LetvLoginSdkManager$2 extends SimpleResponse<WXLoginBean> {
	private final LetvLoginSdkManager manager;
	private final Context context;

	LetvLoginSdkManager$2(LetvLoginSdkManager letvLoginSdkManager, Context context) {
		this.manager = letvLoginSdkManager;
		this.context = context;
	}

	@Override
	public void onErrorReport(VolleyRequest<WXLoginBean> request, String error) {
		LogInfo.log("ZSM", "getAccessTokenByCode onErrorReport == " + error);
		super.onErrorReport(request, error);
	}

	@Override
	public void onNetworkResponse(VolleyRequest<WXLoginBean> request, WXLoginBean result, DataHull dataHull, VolleyResponse.NetworkResponseState state) {
		LogInfo.log("ZSM", "getAccessTokenByCode onNetworkResponse == " + state);
		switch (state) {
			// result is used without a null check, so a success state with no result throws here.
			case SUCCESS:
				LogInfo.log("ZSM", "wxloginbean   " + result.toString());
				// The tokens are saved before the login task starts, so they persist even if that
				// login later fails.
				WXShareprefrenceKeeper.writeAccessToken(this.context, result.getmWxAccessToken());
				WXShareprefrenceKeeper.writeExpiresin(this.context, result.getmWxExpiresIn());
				WXShareprefrenceKeeper.writeRefreshToken(this.context, result.getmRefreshToken());
				this.manager.doWXLoginTask(result.getmWxAccessToken(), result.getmOpenId(), this.context);
				((Activity) this.context).finish();
				return;
			case NETWORK_ERROR:
				UITools.showToast(this.context, R.string.net_no);
				return;
			// Other states end without feedback; error details are only logged by onErrorReport.
			default:
				return;
		}
	}
}

/*
 * Callback for the code-for-token exchange from GetResponseTask.getSupperIdLoginTokenByCode. It
 * logs the state and the server message, then forwards the SuperIdLoginBean unchanged to the
 * caller's SimpleResponse.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.SuperIdLoginBean;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class SuperIdLoginTokenResponse extends SimpleResponse<SuperIdLoginBean> {
	final GetResponseTask responseTask;
	final SimpleResponse simpleResponse;
	
	SuperIdLoginTokenResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
		this.responseTask = responseTask;
		this.simpleResponse = simpleResponse;
	}

	@Override
	public void onNetworkResponse(VolleyRequest<SuperIdLoginBean> volleyRequest, SuperIdLoginBean superIdLoginBean, DataHull hull,
			NetworkResponseState state) {
		LogInfo.log("YDD", "getSupperIdLoginTokenByCodeTask NetworkResponseState == " + state);
		LogInfo.log("YDD", "getSupperIdLoginTokenByCodeTask hull == " + hull.message);
		// Every state is forwarded, so the caller must check state before reading the token from
		// the bean.
		simpleResponse.onNetworkResponse(volleyRequest, superIdLoginBean, hull, state);
	}
}

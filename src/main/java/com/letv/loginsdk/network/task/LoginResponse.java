/*
 * Callback for the account-and-password login POST from GetResponseTask.getLoginTask. It logs the
 * state and the server message, then forwards the parsed UserBean unchanged to the caller's
 * SimpleResponse.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class LoginResponse extends SimpleResponse<UserBean> {
final GetResponseTask responseTask;
	
    final SimpleResponse simpleResponse;

    LoginResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
        this.responseTask = responseTask;
        this.simpleResponse = simpleResponse;
    }

	@Override
	public void onNetworkResponse(VolleyRequest<UserBean> volleyRequest,
			UserBean userBean, DataHull hull, NetworkResponseState state) {
		 LogInfo.log("ZSM", "getLoginTask NetworkResponseState == " + state);
         LogInfo.log("ZSM", "getLoginTask hull == " + hull.message);
         // The caller receives every state, including failures, and must check state before using
         // userBean.
         simpleResponse.onNetworkResponse(volleyRequest, userBean, hull, state);

	}
}

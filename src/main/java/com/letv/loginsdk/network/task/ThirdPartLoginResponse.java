/*
 * Shared callback for every third-party login routed through GetResponseTask.thirdPartLoginTask.
 * It logs the state and the server message, then forwards the UserBean unchanged to the caller's
 * SimpleResponse.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class ThirdPartLoginResponse extends SimpleResponse<UserBean> {
final GetResponseTask responseTask;
	
    final SimpleResponse simpleResponse;

    ThirdPartLoginResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
        this.responseTask = responseTask;
        this.simpleResponse = simpleResponse;
    }

	@Override
	public void onNetworkResponse(VolleyRequest<UserBean> volleyRequest,
			UserBean userBean, DataHull hull,
			NetworkResponseState state) {
		 LogInfo.log("ZSM", "thirdPartLoginTask NetworkResponseState == " + state);
         LogInfo.log("ZSM", "thirdPartLoginTask hull == " + hull.message);
         // The log line does not show which provider was used, because all third-party logins
         // share this class.
         simpleResponse.onNetworkResponse(volleyRequest, userBean, hull, state);
	}
}

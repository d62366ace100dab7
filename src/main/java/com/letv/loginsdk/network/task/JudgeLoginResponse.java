/*
 * Callback for the POST made by GetResponseTask.judgeLoginTask. It logs the state and the server
 * message, then hands the JudgeLoginBean, DataHull and state unchanged to the caller's
 * SimpleResponse.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.JudgeLoginBean;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class JudgeLoginResponse extends SimpleResponse<JudgeLoginBean> {
final GetResponseTask responseTask;
	
    final SimpleResponse simpleResponse;

    JudgeLoginResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
        this.responseTask = responseTask;
        this.simpleResponse = simpleResponse;
    }

	@Override
	public void onNetworkResponse(VolleyRequest<JudgeLoginBean> volleyRequest,
			JudgeLoginBean judgeLoginBean, DataHull hull, NetworkResponseState state) {
		 LogInfo.log("YDD", "getjudgeLoginTask NetworkResponseState == " + state);
         // Relies on a non-null DataHull, because its message is logged before the caller's
         // callback runs.
         LogInfo.log("YDD", "judgeLoginTask hull == " + hull.message);
         simpleResponse.onNetworkResponse(volleyRequest, judgeLoginBean, hull, state);	
	}

}

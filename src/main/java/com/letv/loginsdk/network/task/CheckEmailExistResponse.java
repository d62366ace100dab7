/*
 * Callback for the email-existence check sent by GetResponseTask.getCheckEmailIsExit. It logs the
 * network state, then passes the request, the parsed ChechMobBean, the DataHull and the state
 * unchanged to the caller's SimpleResponse.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.ChechMobBean;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class CheckEmailExistResponse extends SimpleResponse<ChechMobBean> {
	final GetResponseTask responseTask;
	final SimpleResponse simpleResponse;
	
	CheckEmailExistResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
        this.responseTask = responseTask;
        this.simpleResponse = simpleResponse;
    }
	
	@Override
	public void onNetworkResponse(VolleyRequest<ChechMobBean> volleyRequest,
			ChechMobBean checkMobile, DataHull hull,
			NetworkResponseState state) {
			LogInfo.log("ZSM", "getCheckEmailIsExit onNetworkResponse == " + state);
			// The caller's callback is called without a null check, so getCheckEmailIsExit must be
			// given a non-null one.
			simpleResponse.onNetworkResponse(volleyRequest, checkMobile, hull, state);
	}

}

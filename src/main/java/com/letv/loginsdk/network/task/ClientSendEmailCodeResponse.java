/*
 * Callback for the email verification-code request from
 * GetResponseTask.getClientSendEmailCodeTask. It logs the state and the server message, then
 * forwards the result unchanged to the caller's SimpleResponse.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.ClientSendCodeBean;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class ClientSendEmailCodeResponse extends SimpleResponse<ClientSendCodeBean> {
	final GetResponseTask responseTask;
	final SimpleResponse simpleResponse;
	
	ClientSendEmailCodeResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
        this.responseTask = responseTask;
        this.simpleResponse = simpleResponse;
    }
	
	@Override
	public void onNetworkResponse(VolleyRequest<ClientSendCodeBean> volleyRequest,
			ClientSendCodeBean clientSendCode, DataHull hull,
			NetworkResponseState state) {
		 LogInfo.log("ZSM", "getClientSendEmailCodeTask onNetworkResponse == " + state);
         // hull must be non-null here: its message is logged before the caller's callback runs,
         // and a null would throw first.
         LogInfo.log("ZSM", "getClientSendEmailCodeTask hull == " + hull.message);
         simpleResponse.onNetworkResponse(volleyRequest, clientSendCode, hull, state);
	}
}

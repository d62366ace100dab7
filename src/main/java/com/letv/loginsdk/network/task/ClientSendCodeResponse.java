/*
 * Callback for the SMS verification-code request from GetResponseTask.getClientSendCodeTask. It
 * logs the state and the server message, then forwards everything unchanged to the caller's
 * SimpleResponse.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.ClientSendCodeBean;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class ClientSendCodeResponse extends SimpleResponse<ClientSendCodeBean> {
	final GetResponseTask responseTask;
	final SimpleResponse simpleResponse;
	
	ClientSendCodeResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
        this.responseTask = responseTask;
        this.simpleResponse = simpleResponse;
    }
	
	@Override
	public void onNetworkResponse(VolleyRequest<ClientSendCodeBean> volleyRequest,
			ClientSendCodeBean clientSendCode, DataHull hull,
			NetworkResponseState state) {
		 LogInfo.log("ZSM", "getClientSendCodeTask onNetworkResponse == " + state);
         // This reads hull.message before the caller is reached, so it relies on the framework
         // always supplying a DataHull.
         LogInfo.log("ZSM", "getClientSendCodeTask hull == " + hull.message);
         simpleResponse.onNetworkResponse(volleyRequest, clientSendCode, hull, state);
	}
}

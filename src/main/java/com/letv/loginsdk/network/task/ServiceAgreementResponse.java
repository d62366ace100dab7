/*
 * Callback for the service-agreement address request from
 * GetResponseTask.getServiceAgreementAddress. It logs the network state, then passes the
 * AgreementBean, DataHull and state unchanged to the caller's SimpleResponse.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.AgreementBean;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class ServiceAgreementResponse extends SimpleResponse<AgreementBean> {
	final GetResponseTask responseTask;
	final SimpleResponse simpleResponse;

	ServiceAgreementResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
        this.responseTask = responseTask;
        this.simpleResponse = simpleResponse;
    }

	@Override
	public void onNetworkResponse(VolleyRequest<AgreementBean> volleyRequest,
			AgreementBean agreementBean, DataHull hull,
			NetworkResponseState state) {
		 LogInfo.log("ZSM", "getServiceAgreementAddress onNetworkResponse == " + state);
		 // The caller is reached for every state, so it must handle a null bean on failure.
		 simpleResponse.onNetworkResponse(volleyRequest, agreementBean, hull, state);
	}

}

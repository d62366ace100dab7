/*
 * Callback for the gender update from GetResponseTask.updateUserGenderInfo. It logs the network
 * state, then passes the UpdateUserInfoBean, DataHull and state unchanged to the caller's
 * SimpleResponse.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.UpdateUserInfoBean;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class UpdateGenderResponse extends SimpleResponse<UpdateUserInfoBean> {
	final GetResponseTask responseTask;
    final SimpleResponse simpleResponse;

    UpdateGenderResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
        this.responseTask = responseTask;
        this.simpleResponse = simpleResponse;
    }

	@Override
	public void onNetworkResponse(VolleyRequest<UpdateUserInfoBean> volleyRequest,
			UpdateUserInfoBean bean, DataHull hull,
			NetworkResponseState state) {
		 LogInfo.log("ZSM", "updateUserGenderInfo onNetworkResponse == " + state);
		 // Failures are forwarded too, so the caller must check state before treating the gender
		 // as saved.
		 simpleResponse.onNetworkResponse(volleyRequest, bean, hull, state);
	}

}

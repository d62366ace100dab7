/*
 * Callback for the NETWORK_THEN_CACHE user-info request from GetResponseTask.getUserInfoByUid.
 * Both the network and the cache callbacks are logged and forwarded unchanged, so one request may
 * reach the caller's SimpleResponse twice: once with server data and once with the cached copy.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.PersonalInfoBean;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class UserInfoByUidResponse extends SimpleResponse<PersonalInfoBean> {
	final GetResponseTask responseTask;
    final SimpleResponse simpleResponse;

    UserInfoByUidResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
        this.responseTask = responseTask;
        this.simpleResponse = simpleResponse;
    }

	@Override
	public void onNetworkResponse(VolleyRequest<PersonalInfoBean> volleyRequest,
			PersonalInfoBean bean, DataHull hull,
			NetworkResponseState state) {
		 LogInfo.log("ZSM", "getUserInfoByUid onNetworkResponse == " + state);
		 // Every network state is forwarded, so the caller must check state before using bean.
		 simpleResponse.onNetworkResponse(volleyRequest, bean, hull, state);
	}

	@Override
	public void onCacheResponse(VolleyRequest<PersonalInfoBean> volleyRequest,
			PersonalInfoBean bean, DataHull hull,
			CacheResponseState state) {
		  LogInfo.log("ZSM" , "getUserInfoByUid onCacheResponse == " + state);
		  // Unlike CountryAreaResponse, this passes on every cache state, including failures,
		  // without any freshness check.
		  simpleResponse.onCacheResponse(volleyRequest, bean, hull, state);
	}

}

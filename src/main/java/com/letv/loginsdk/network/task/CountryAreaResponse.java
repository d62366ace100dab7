/*
 * Callback for the cache-then-network country list request built by
 * GetResponseTask.getCountryAreaTask. The cache phase either hands the cached list to the caller
 * or sets the real URL so that the network phase can fetch a fresh list. The network result is
 * always forwarded.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.api.LoginSdkApi;
import com.letv.loginsdk.bean.CountryAreaBeanList;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;

class CountryAreaResponse extends SimpleResponse<CountryAreaBeanList> {
	final GetResponseTask responseTask;
	final SimpleResponse simpleResponse;
	
	CountryAreaResponse(GetResponseTask responseTask, SimpleResponse simpleResponse) {
        this.responseTask = responseTask;
        this.simpleResponse = simpleResponse;
    }
	
	@Override
	 public void onCacheResponse(VolleyRequest<CountryAreaBeanList> volleyRequest, CountryAreaBeanList t, DataHull hull, CacheResponseState state) {
		  LogInfo.log("YDD" , "getCountryAreaTask onCacheResponse == " + state +"语言是否改变:" + PreferencesManager.getInstance().getCurrentLanguageHasChanged());
		  // A cached list is used only when the read succeeded and the language flag is false. If
		  // the language changed, the cached names are discarded even though the read was good.
		  if(state == CacheResponseState.SUCCESS && state == CacheResponseState.SUCCESS && !PreferencesManager.getInstance().getCurrentLanguageHasChanged()){
			   	simpleResponse.onCacheResponse(volleyRequest, t, hull, state);
		  }else{
			  	// The flag is cleared first so that the next cache read is trusted again. For
			  	// example, a successful cache read with the flag true delivers nothing here,
			  	// resets the flag and sets the URL.
			  	PreferencesManager.getInstance().setCurrentLanguageHasChanged(false);
				// getCountryAreaTask builds the request with no URL. This is where it gets one, so
				// a missing, failed or stale cache still reaches the server.
				volleyRequest.setUrl(LoginSdkApi.getInstance().getCountryArea());
		   }
	 }
	
	@Override
	public void onNetworkResponse(VolleyRequest<CountryAreaBeanList> volleyRequest, CountryAreaBeanList countryAreaBeanList, DataHull hull,
			NetworkResponseState state) {
		 	LogInfo.log("YDD", "getCountryAreaTask onNetworkResponse == " + state);
		 	simpleResponse.onNetworkResponse(volleyRequest, countryAreaBeanList, hull, state);
		
	}
}

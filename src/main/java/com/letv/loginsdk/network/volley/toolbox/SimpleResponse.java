/*
 * Implements every OnEntryResponse callback (network response, cache response and error report)
 * with an empty body. A subclass can override only the callbacks it needs, and any other event is
 * ignored.
 */
package com.letv.loginsdk.network.volley.toolbox;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse;
import com.letv.loginsdk.network.volley.listener.OnEntryResponse;

public class SimpleResponse<T extends LetvBaseBean> implements OnEntryResponse<T> {

	@Override
	public void onNetworkResponse(VolleyRequest<T> request, T result, DataHull rawResponse,
			VolleyResponse.NetworkResponseState state) {
	}
	
	@Override
	public void onCacheResponse(VolleyRequest<T> request, T result, DataHull rawResponse,
			VolleyResponse.CacheResponseState state) {
	}
	
    @Override
    public void onErrorReport(VolleyRequest<T> request, String msg) {
    }

}

/*
 * Typed listener for one request: the network and cache calls each get the parsed bean, its
 * DataHull and a state for that source. Failures that come as text go to onErrorReport instead.
 */
package com.letv.loginsdk.network.volley.listener;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;

/**
 * Callback of a request: one call for the network result, one for the cache result.
 */
public interface OnEntryResponse<T extends LetvBaseBean> {
    void onNetworkResponse(VolleyRequest<T> request, T result, DataHull hull, NetworkResponseState state);

    void onCacheResponse(VolleyRequest<T> request, T result, DataHull hull, CacheResponseState state);

    /**
     * Gets a text description of a failure of this request, apart from the state-based calls
     * above.
     */
    void onErrorReport(VolleyRequest<T> request, String msg);
}

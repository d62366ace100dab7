/*
 * Delivery contract: a successful result comes as a ResponseSupplier, while a failure carries only
 * a state. The state type chooses the overload, network or cache.
 */
package com.letv.loginsdk.network.volley.listener;

import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.ResponseSupplier;

/**
 * Hands request results back to the caller's thread.
 */
public interface ResponseDelivery {
    void postResponse(VolleyRequest<?> request, ResponseSupplier supplier);

    void postError(VolleyRequest<?> request, NetworkResponseState state);

    void postError(VolleyRequest<?> request, CacheResponseState state);
}

/*
 * Runs on the delivery thread and hands one outcome, from network or cache, to its request, then
 * decides whether the request is done or must be queued again. The state for the supplier not in
 * use is IGNORE. Under CACHE_THEN_NETROWK, a cache delivery switches the request to NETWORK_ONLY
 * and re-adds it. Under CACHE_FAIL_THEN_NETWORK, the request is re-added only when the cache did
 * not succeed. shouldFinish then ends the request once the supplier that closes its mode has
 * delivered.
 */
package com.letv.loginsdk.network.volley;

import com.letv.loginsdk.network.volley.VolleyRequest.RequestManner;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.ResponseSupplier;

class ResponseDeliveryRunnable implements Runnable {
    final ExecutorDelivery delivery;
    private final CacheResponseState mCacheState;
    private final NetworkResponseState mNetworkState;
    private final VolleyRequest<?> mRequest;
    private final ResponseSupplier mResponseSupplier;

    public ResponseDeliveryRunnable(ExecutorDelivery delivery, VolleyRequest<?> mRequest, ResponseSupplier mResponseSupplier, NetworkResponseState mNetworkState, CacheResponseState mCacheState) {
        this.delivery = delivery;
        this.mRequest = mRequest;
        this.mResponseSupplier = mResponseSupplier;
        this.mNetworkState = mNetworkState;
        this.mCacheState = mCacheState;
    }

    public ResponseDeliveryRunnable(ExecutorDelivery responseDelivery, VolleyRequest<?> request, ResponseSupplier responseSupplier, NetworkResponseState state) {
        this(responseDelivery, request, responseSupplier, state, CacheResponseState.IGNORE);
    }

    public ResponseDeliveryRunnable(ExecutorDelivery responseDelivery, VolleyRequest<?> request, ResponseSupplier responseSupplier, CacheResponseState state) {
        this(responseDelivery, request, responseSupplier, NetworkResponseState.IGNORE, state);
    }

    /**
     * A network delivery finishes CACHE_THEN_NETROWK, NETWORK_ONLY and CACHE_FAIL_THEN_NETWORK,
     * and a cache delivery finishes CACHE_ONLY and NETWORK_THEN_CACHE. Any other pairing leaves
     * the request open.
     */
    private boolean shouldFinish() {
        boolean ret = false;
        RequestManner cacheMode = this.mRequest.mRequestType;
        if (this.mResponseSupplier == ResponseSupplier.NETWORK) {
            if (cacheMode == RequestManner.CACHE_THEN_NETROWK || cacheMode == RequestManner.NETWORK_ONLY || cacheMode == RequestManner.CACHE_FAIL_THEN_NETWORK) {
                return true;
            }
            return false;
        } else if (cacheMode == RequestManner.CACHE_ONLY || cacheMode == RequestManner.NETWORK_THEN_CACHE) {
            return true;
        } else {
            return ret;
        }
    }

    public void run() {
        if (this.mRequest != null) {
            // A canceled request is finished without any delivery.
            if (this.mRequest.isCanceled()) {
                this.mRequest.finish();
            } else {
                if (this.mResponseSupplier == ResponseSupplier.NETWORK) {
                    this.mRequest.deliverNetworkResponse(this.mNetworkState);
                    if (this.mRequest.shouldPostErrorReport()) {
                        this.mRequest.deliverErrorReport();
                    }
                } else {
                    this.mRequest.deliverCacheResponse(this.mCacheState);
                    // After the switch to NETWORK_ONLY, this cache pass fails shouldFinish. The
                    // re-added request's later network delivery is what finishes it.
                    if (this.mRequest.mRequestType == RequestManner.CACHE_THEN_NETROWK) {
                        this.mRequest.setRequestType(RequestManner.NETWORK_ONLY);
                        this.mRequest.add();
                    } else if (this.mRequest.mRequestType == RequestManner.CACHE_FAIL_THEN_NETWORK) {
                        if (this.mCacheState == CacheResponseState.SUCCESS) {
                            // A cached success ends the request here and returns, skipping
                            // shouldFinish. On failure, the request is re-added and stays open for
                            // the network pass.
                            this.mRequest.finish();
                            return;
                        } else {
                            this.mRequest.add();
                        }
                    }
                }
                if (shouldFinish()) {
                    this.mRequest.finish();
                }
            }
        }
    }
}

/*
 * Shared base for request handlers that take results from one supplier, network or cache, and pass
 * them to a ResponseDelivery. The helpers perform the common pre-checks (cancellation, validation,
 * response availability) and post results or errors with a log line naming the source. Subclasses
 * call isCanceled first, then isValidateSuccess, and only post when both checks let the request
 * continue. A canceled or invalid request is finished here, so callers must stop processing it
 * once either check fails.
 */
package com.letv.loginsdk.network.volley;

import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.ResponseSupplier;
import com.letv.loginsdk.network.volley.listener.ResponseDelivery;
import com.letv.loginsdk.utils.LogInfo;

public class BaseRequestData<T extends LetvBaseBean> {

    /**
     * Where responses come from: network or cache
     */
    private final ResponseSupplier mSupplier;
    /**
     * Receives every posted success and error; never null after construction.
     */
    private final ResponseDelivery mDelivery;
    /**
     * Label used in log lines: "network" for the NETWORK supplier, "cache" for any other supplier.
     */
    private final String log;

    public BaseRequestData(ResponseSupplier supplier, ResponseDelivery delivery) {
        mSupplier = supplier;
        mDelivery = delivery;
        // Both dependencies are checked at construction so the post helpers can call them without
        // null checks.
        if (mSupplier == null) {
            throw new NullPointerException("ResponseSupplier in BaseDispatcher is Null");
        }
        if (mDelivery == null) {
            throw new NullPointerException("ResponseDelivery in BaseDispatcher is Null");
        }
        log = (mSupplier == ResponseSupplier.NETWORK) ? "network" : "cache";
    }

    /**
     * Returns true only for a non-null request that passes its own validation; a failing request
     * gets a PRE_FAIL error and is finished, while a null request just yields false with nothing
     * posted.
     */
    boolean isValidateSuccess(VolleyRequest<?> request) {
        if (request != null) {
            if (!request.isValidateSuccess()) {
                postError(request, NetworkResponseState.PRE_FAIL);
                request.finish();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Usable only if the request exists and the response reports success.
     */
    boolean isResponseAvailabe(VolleyRequest<?> request, VolleyResponse resp) {
        return request != null && resp != null && resp.success;
    }

    /**
     * Treats a null request as canceled, returning true; a canceled request is finished before
     * returning true, and only a live, non-canceled request returns false.
     */
    boolean isCanceled(VolleyRequest<?> preRequest) {
        if (preRequest != null) {
            if (preRequest.isCanceled()) {
                preRequest.finish();
            } else {
                return false;
            }
        }
        return true;
    }

    void postResponse(VolleyRequest<?> request) {
        if (request != null) {
            // Delivery is told the supplier so the receiver can tell cache results from network
            // results.
            mDelivery.postResponse(request, mSupplier);
            LogInfo.log("api_result", "from " + log + " success:" + request.getUrl());
        }
    }

    void postError(VolleyRequest<?> request, NetworkResponseState error) {
        if (request != null) {
            mDelivery.postError(request, error);
            LogInfo.log("api_result", "from " + log + " error:" + request.getUrl());
        }
    }

    /**
     * Overload for cache failures; it posts and logs the same way as the network error overload.
     */
    void postError(VolleyRequest<?> request, CacheResponseState error) {
        if (request != null) {
            mDelivery.postError(request, error);
            LogInfo.log("api_result", "from " + log + " error:" + request.getUrl());
        }
    }
}

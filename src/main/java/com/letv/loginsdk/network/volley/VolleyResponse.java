/*
 * Wraps one answer together with where it came from and whether it is usable. The no-data
 * constructor always marks a failure. The text form succeeds only for non-empty text, and the bean
 * form only for a non-null bean. At most one of data and entry is ever set.
 */
package com.letv.loginsdk.network.volley;

import android.text.TextUtils;

import com.letv.loginsdk.bean.LetvBaseBean;

/**
 * Raw answer of one request, from the network (text) or from a cache (text or a ready bean).
 */
public class VolleyResponse {

    public enum NetworkResponseState {
        SUCCESS, NETWORK_ERROR, NETWORK_NOT_AVAILABLE, RESULT_ERROR, RESULT_NOT_UPDATE, PRE_FAIL, IGNORE, UNKONW
    }

    public enum CacheResponseState {
        SUCCESS, ERROR, IGNORE
    }

    public enum ResponseSupplier {
        NETWORK, CACHE
    }

    public final String data;
    public final LetvBaseBean entry;
    public final boolean success;
    public final ResponseSupplier supplier;

    public VolleyResponse(ResponseSupplier supplier) {
        this.data = null;
        this.entry = null;
        this.success = false;
        this.supplier = supplier;
    }

    public VolleyResponse(String data, ResponseSupplier supplier) {
        this.data = data;
        this.entry = null;
        // An empty string counts as a failure, just as null does.
        this.success = !TextUtils.isEmpty(data);
        this.supplier = supplier;
    }

    public VolleyResponse(LetvBaseBean entry, ResponseSupplier supplier) {
        this.data = null;
        this.entry = entry;
        this.success = entry != null;
        this.supplier = supplier;
    }
}

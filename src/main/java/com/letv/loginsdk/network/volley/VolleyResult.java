/*
 * RequestQueue.syncFetch() builds one of these from its two stage outcomes. The caller reads the
 * state of each stage from its own holder, and every field inside those holders is final.
 */
package com.letv.loginsdk.network.volley;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;

/**
 * Outcome of a synchronous fetch: the cache result and the network result, each null when that
 * stage did not run.
 */
public class VolleyResult<T extends LetvBaseBean> {
    /**
     * The outer fields are public and not final, so a caller can replace either half after the
     * fetch.
     */
    public VolleyCacheResult<T> cacheResult;
    public VolleyNetworkResult<T> networkResult;

    public VolleyResult(VolleyCacheResult<T> cacheResult, VolleyNetworkResult<T> networkResult) {
        this.cacheResult = cacheResult;
        this.networkResult = networkResult;
    }

    public static class VolleyNetworkResult<T extends LetvBaseBean> {
        public final T result;
        public final DataHull dataHull;
        public final NetworkResponseState networkState;
        public final String errorInfo;

        public VolleyNetworkResult(T result, DataHull dataHull, NetworkResponseState networkState) {
            // The short constructor fills errorInfo with "", so a result built this way never has
            // a null errorInfo.
            this(result, dataHull, networkState, "");
        }

        public VolleyNetworkResult(T result, DataHull dataHull, NetworkResponseState networkState, String errorInfo) {
            this.result = result;
            this.dataHull = dataHull;
            this.networkState = networkState;
            this.errorInfo = errorInfo;
        }
    }

    public static class VolleyCacheResult<T extends LetvBaseBean> {
        public final T result;
        public final DataHull dataHull;
        /**
         * The cache stage ends in SUCCESS, ERROR or IGNORE; under CACHE_FAIL_THEN_NETWORK,
         * syncFetch() treats anything but SUCCESS as a reason to go to the network.
         */
        public final CacheResponseState cacheState;

        public VolleyCacheResult(T result, DataHull dataHull, CacheResponseState cacheState) {
            this.result = result;
            this.dataHull = dataHull;
            this.cacheState = cacheState;
        }
    }
}

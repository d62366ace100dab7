/*
 * Reads a request's cached result and either returns it as a VolleyCacheResult (sync mode) or
 * posts it through the delivery (async mode). start checks cancellation, then validation, then
 * fetches from the request's cache and parses it. A database cache holds a ready bean that is
 * stored as the cache entry as-is, while a disk cache holds raw data that request.parse turns into
 * a bean. Outcomes are SUCCESS, ERROR, or IGNORE for a canceled request.
 */
package com.letv.loginsdk.network.volley;

import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.ResponseSupplier;
import com.letv.loginsdk.network.volley.listener.ResponseDelivery;
import com.letv.loginsdk.network.volley.listener.VolleyCache;
import com.letv.loginsdk.network.volley.toolbox.VolleyDbCache;
import com.letv.loginsdk.network.volley.toolbox.VolleyDiskCache;
import com.letv.loginsdk.network.volley.toolbox.VolleyNoCache;

public class CacheRequestData<T extends LetvBaseBean> extends BaseRequestData<T> {
    /**
     * OutPut values sync or async
     */
    private final boolean mIsSync;

    public CacheRequestData(ResponseDelivery delivery, boolean isSync) {
        super(ResponseSupplier.CACHE, delivery);
        mIsSync = isSync;
    }

    public VolleyResult.VolleyCacheResult<T> start(VolleyRequest<T> request) {
        if (isCanceled(request)) {
            // A canceled request is already finished by isCanceled; nothing is posted, and sync
            // callers get IGNORE.
            return mIsSync ? new VolleyResult.VolleyCacheResult<T>(null, request.mCacheDataHull, CacheResponseState.IGNORE) : null;
        }
        if (!isValidateSuccess(request)) {
            // isValidateSuccess has already posted PRE_FAIL and finished the request, in both
            // modes.
            return mIsSync ? new VolleyResult.VolleyCacheResult<T>(null, request.mCacheDataHull, CacheResponseState.ERROR) : null;
        }

        VolleyResponse response = fetchResponseFromCache(request);

        // A response fails here when the cache returned nothing usable, so the request never
        // reaches parsing.
        if (!isResponseAvailabe(request, response)) {
            if (mIsSync) {
                return new VolleyResult.VolleyCacheResult<T>(null, request.mCacheDataHull, CacheResponseState.ERROR);
            } else {
                postError(request, CacheResponseState.ERROR);
                return null;
            }
        }
        if (mIsSync) {
            return parseResponse(request, response);
        } else {
            parseResponse(request, response);
            return null;
        }
    }

    /**
     * Chooses how to read by cache type: none or VolleyNoCache gives an empty response, a disk
     * cache wraps its stored data, and a database cache yields a bean response only when get
     * returns a LetvBaseBean.
     */
    private VolleyResponse fetchResponseFromCache(VolleyRequest<?> request) {
        VolleyResponse response;
        if (request == null || request.getVolleyCache() == null) {
            response = new VolleyResponse(ResponseSupplier.CACHE);
        } else {
            VolleyCache<?> volleyCache = request.getVolleyCache();
            if (volleyCache instanceof VolleyNoCache) {
                response = new VolleyResponse(ResponseSupplier.CACHE);
            } else if (volleyCache instanceof VolleyDiskCache) {
                VolleyDiskCache httpDiskTaskCache = (VolleyDiskCache) volleyCache;
                response = new VolleyResponse(httpDiskTaskCache.get(request), ResponseSupplier.CACHE);
            } else {
                if (volleyCache instanceof VolleyDbCache) {
                    Object obj = volleyCache.get(request);
                    if (obj instanceof LetvBaseBean) {
                        // Returns early so the fallback empty response below is used only when the
                        // database lookup missed.
                        return new VolleyResponse((LetvBaseBean) obj, ResponseSupplier.CACHE);
                    }
                }
                response = new VolleyResponse(ResponseSupplier.CACHE);
            }
        }
        return response;

    }

    /**
     * Dispatches on the same cache type as fetchResponseFromCache; any other cache type is an
     * ERROR.
     */
    private VolleyResult.VolleyCacheResult<T> parseResponse(VolleyRequest<T> request, VolleyResponse response) {
        VolleyResult.VolleyCacheResult<T> ret = null;
        if (request.getVolleyCache() instanceof VolleyDbCache) {
            ret = checkDbCache(request, response);
        } else if (request.getVolleyCache() instanceof VolleyDiskCache) {
            ret = checkDiskCache(request, response);
        } else {
            if (mIsSync) {
                return new VolleyResult.VolleyCacheResult<T>(null, request.mCacheDataHull, CacheResponseState.ERROR);
            } else {
                postError(request, CacheResponseState.ERROR);
                return null;
            }
        }
        return ret;
    }

    @SuppressWarnings("unchecked")
    private VolleyResult.VolleyCacheResult<T> checkDbCache(VolleyRequest<T> request, VolleyResponse response) {
        // The cast is unchecked, so the stored bean must already be of the request's bean type.
        if (response.entry instanceof LetvBaseBean) {
            request.setCacheEntry((T) response.entry);
            // Marking cache success before posting lets the delivery see the request as served
            // from cache.
            request.setCacheSuccess();

            if (mIsSync) {
                return new VolleyResult.VolleyCacheResult<T>(request.getCacheEntry(), request.mCacheDataHull, CacheResponseState.SUCCESS);
            } else {
                postResponse(request);
                return null;
            }

        } else {
            if (mIsSync) {
                return new VolleyResult.VolleyCacheResult<T>(null, request.mCacheDataHull, CacheResponseState.ERROR);
            } else {
                postError(request, CacheResponseState.ERROR);
            }
        }
        return null;
    }

    /**
     * Parses raw cached data through the request; parse exceptions are swallowed, and success is
     * judged by whether parsing left a LetvBaseBean as the cache entry.
     */
    private VolleyResult.VolleyCacheResult<T> checkDiskCache(VolleyRequest<T> request, VolleyResponse response) {
        try {
            request.parse(response, ResponseSupplier.CACHE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (request.getCacheEntry() instanceof LetvBaseBean) {
            request.setCacheSuccess();
            // Keeps the raw cached text and the request's mark id in the hull for the receiver
            // before the result is returned or posted.
            request.mCacheDataHull.sourceData = response.data;

            request.mCacheDataHull.markId = request.getMarkId();
            if (mIsSync) {
                return new VolleyResult.VolleyCacheResult<T>(request.getCacheEntry(), request.mCacheDataHull, CacheResponseState.SUCCESS);
            } else {
                postResponse(request);
            }
        } else {
            if (mIsSync) {
                return new VolleyResult.VolleyCacheResult<T>(null, request.mCacheDataHull, CacheResponseState.ERROR);
            } else {
                postError(request, CacheResponseState.ERROR);
            }
        }
        return null;
    }
}

/*
 * Carries everything one request needs and the state it gathers along the way: address, method,
 * timeout, headers, form fields, file parts, cache, parser and callback. It also keeps separate
 * entries and data hulls for the cache stage and the network stage. The package-private deliver
 * methods pass a stage's entry to the callback only when that stage ended in SUCCESS, and null
 * otherwise, together with that stage's hull. finish() detaches the callback, after which nothing
 * more is delivered.
 */
package com.letv.loginsdk.network.volley;

import android.text.TextUtils;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.bean.UploadFileBean;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.ResponseSupplier;
import com.letv.loginsdk.network.volley.exception.DataIsErrException;
import com.letv.loginsdk.network.volley.exception.DataIsNullException;
import com.letv.loginsdk.network.volley.exception.DataNoUpdateException;
import com.letv.loginsdk.network.volley.exception.JsonCanNotParseException;
import com.letv.loginsdk.network.volley.exception.ParseException;
import com.letv.loginsdk.network.volley.exception.TokenLoseException;
import com.letv.loginsdk.network.volley.listener.OnEntryResponse;
import com.letv.loginsdk.network.volley.listener.VolleyCache;
import com.letv.loginsdk.network.volley.toolbox.ParameterBuilder;
import com.letv.loginsdk.network.volley.toolbox.VolleyDiskCache;
import com.letv.loginsdk.network.volley.toolbox.VolleyNoCache;
import com.letv.loginsdk.parser.LetvBaseParser;

import java.util.HashMap;
import java.util.Map;

/**
 * One request of the login SDK: its address, body, cache, parser and callback. Setters return the
 * request so calls chain; add() queues it, parse() turns a response into the entry.
 */
public abstract class VolleyRequest<T extends LetvBaseBean> {

    /**
     * Where the result comes from, and in what order.
     */
    public enum RequestManner {
        /**
         * RequestQueue.add() sends the three manners that read the cache first to the cache queue
         * and the other two to the network queue.
         */
        NETWORK_ONLY, CACHE_ONLY, CACHE_THEN_NETROWK, NETWORK_THEN_CACHE, CACHE_FAIL_THEN_NETWORK
    }

    /**
     * AUTO posts when there is a body, and gets otherwise.
     */
    public enum HttpRequestMethod {
        GET, POST, AUTO
    }

    /**
     * Starting value of mTimeOut; the field is public, so a request can change it directly.
     */
    private static final int DEFAULT_TIME_OUT = 10000;

    /**
     * Separate hulls let the cache and network stages record their data without overwriting each
     * other; getErrorInfo() reads only the network hull.
     */
    public final DataHull mNetWorkDataHull = new DataHull();
    public final DataHull mCacheDataHull = new DataHull();
    public Map<String, String> mHeadMap = new HashMap<String, String>();
    /**
     * A new request goes to the network only, using the AUTO method, unless a setter changes these
     * defaults.
     */
    public RequestManner mRequestType = RequestManner.NETWORK_ONLY;
    public HttpRequestMethod mHttpRequestMethod = HttpRequestMethod.AUTO;
    public int mTimeOut = DEFAULT_TIME_OUT;

    protected LetvBaseParser<T, ?> mParser;
    protected T mNetworkEntry;
    protected T mCacheEntry;

    private String mUrl;
    /**
     * Form fields merged in by addPostParams(); a repeated key replaces the earlier value.
     */
    private Map<String, String> mPostParams = new HashMap<String, String>();
    private UploadFileBean[] mFileBody;
    /** Answers are kept on disk under their address unless the request sets another cache. */
    private VolleyCache<?> mCache = new VolleyDiskCache();
    private OnEntryResponse<T> mCallback;
    private RetryPolicy mRetryPolicy = new RetryPolicy();
    /**
     * volatile so that a cancel() made on one thread is seen by dispatcher threads that read
     * isCanceled().
     */
    private volatile boolean mCanceled;
    /**
     * Set once by setCacheSuccess() and never cleared afterwards.
     */
    private boolean mCacheSuccess;
    private boolean mAlwaysCallbackNetworkResponse;
    private boolean mNeedPostErrorReport;

    public abstract VolleyRequest<T> add();

    protected abstract void parse(VolleyResponse response, ResponseSupplier from) throws DataIsErrException, DataIsNullException, DataNoUpdateException, JsonCanNotParseException, ParseException, TokenLoseException;

    public String getUrl() {
        return mUrl;
    }

    public VolleyRequest<T> setUrl(String url) {
        mUrl = url;
        return this;
    }

    public VolleyRequest<T> setRequestType(RequestManner type) {
        mRequestType = type;
        return this;
    }

    public VolleyRequest<T> setHttpMethod(HttpRequestMethod method) {
        mHttpRequestMethod = method;
        return this;
    }

    public VolleyRequest<T> setCache(VolleyCache<?> cache) {
        mCache = cache;
        return this;
    }

    public VolleyCache<?> getVolleyCache() {
        return mCache;
    }

    public VolleyRequest<T> setParser(LetvBaseParser<T, ?> parser) {
        mParser = parser;
        return this;
    }

    public VolleyRequest<T> setCallback(OnEntryResponse<T> callback) {
        mCallback = callback;
        return this;
    }

    public VolleyRequest<T> addPostParams(Map<String, String> params) {
        // A null map is ignored; otherwise putAll merges the fields, and any duplicate key takes
        // the new value.
        if (params != null) {
            mPostParams.putAll(params);
        }
        return this;
    }

    public VolleyRequest<T> setFileBody(UploadFileBean[] files) {
        mFileBody = files;
        return this;
    }

    public byte[] getPostBody() {
        // The body is rebuilt from the current fields on every call, so fields added later appear
        // in the next body.
        return ParameterBuilder.getByteArrayParams(mPostParams);
    }

    public Map<String, String> getPostFileBody() {
        // Returns the form-field map itself, not a copy, so edits made through it change what
        // getPostBody() builds.
        return mPostParams;
    }

    public UploadFileBean[] getFileBody() {
        return mFileBody;
    }

    public String getBodyContentType() {
        // The same type for every request unless a subclass overrides this method.
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    /**
     * A request with no address can only be answered from a cache.
     */
    public boolean isValidateSuccess() {
        // True when there is an address or a cache other than VolleyNoCache. With no address and
        // the default disk cache the result is true; with no address and VolleyNoCache it is
        // false.
        return !TextUtils.isEmpty(mUrl) || !(mCache instanceof VolleyNoCache);
    }

    public void cancel() {
        // Only raises the flag; the request is not removed from its queue here.
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public void finish() {
        // With the callback dropped, every later deliver call does nothing, so no result reaches
        // the caller after finish().
        mCallback = null;
    }

    public T getNetworkEntry() {
        return mNetworkEntry;
    }

    public T getCacheEntry() {
        return mCacheEntry;
    }

    public void setCacheEntry(T entry) {
        mCacheEntry = entry;
    }

    public boolean isCacheSuccess() {
        return mCacheSuccess;
    }

    public void setCacheSuccess() {
        mCacheSuccess = true;
    }

    public boolean isAlwaysCallbackNetworkResponse() {
        return mAlwaysCallbackNetworkResponse;
    }

    public VolleyRequest<T> setAlwaysCallbackNetworkResponse(boolean always) {
        mAlwaysCallbackNetworkResponse = always;
        return this;
    }

    public boolean shouldPostErrorReport() {
        return mNeedPostErrorReport;
    }

    public void setNeedPostErrorReport() {
        // One-way switch: once it is set, shouldPostErrorReport() stays true for this request.
        mNeedPostErrorReport = true;
    }

    /**
     * The recorded address, status code and time of the network stage, joined for a report.
     */
    public String getErrorInfo() {
        StringBuilder info = new StringBuilder();
        // Entries are joined with '|' and null entries become empty; for example ["a", null,
        // "120"] becomes "a||120".
        for (String s : mNetWorkDataHull.getErrorInfo()) {
            if (info.length() > 0) {
                info.append('|');
            }
            info.append(s == null ? "" : s);
        }
        return info.toString();
    }

    public String getMessage() {
        // Message, code and mark come from the parser; with no parser set they fall back to "", 0
        // and "".
        return mParser == null ? "" : mParser.getMessage();
    }

    public int getErrCode() {
        return mParser == null ? 0 : mParser.getErrCode();
    }

    public String getMarkId() {
        return mParser == null ? "" : mParser.getMarkId();
    }

    void deliverNetworkResponse(NetworkResponseState state) {
        if (mCallback != null) {
            // The entry is passed only on SUCCESS; every other state hands the callback null, so
            // callers must check the state before using it.
            mCallback.onNetworkResponse(this, state == NetworkResponseState.SUCCESS ? mNetworkEntry : null, mNetWorkDataHull, state);
        }
    }

    void deliverCacheResponse(CacheResponseState state) {
        if (mCallback != null) {
            // Same rule for the cache stage: only a SUCCESS state passes mCacheEntry, and ERROR or
            // IGNORE pass null.
            mCallback.onCacheResponse(this, state == CacheResponseState.SUCCESS ? mCacheEntry : null, mCacheDataHull, state);
        }
    }

    void deliverErrorReport() {
        if (mCallback != null) {
            // The report carries getErrorInfo(), which is built from the network hull only.
            mCallback.onErrorReport(this, getErrorInfo());
        }
    }
}

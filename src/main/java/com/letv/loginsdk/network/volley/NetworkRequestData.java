/*
 * Runs one request against the network and reports the outcome, either as a returned
 * VolleyNetworkResult in sync mode or through the delivery in async mode. start() checks
 * cancellation, validation and connectivity, then fetches and parses. Each parse failure is
 * written as a numeric code into the request's DataHull dataType, and checkHullType switches on
 * that code to choose a cache write, a success or an error. In async mode, a failure after an
 * earlier cache success ends with finish() and no error callback, unless the request always wants
 * the network callback.
 */
package com.letv.loginsdk.network.volley;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.ResponseSupplier;
import com.letv.loginsdk.network.volley.VolleyResult.VolleyNetworkResult;
import com.letv.loginsdk.network.volley.exception.DataIsErrException;
import com.letv.loginsdk.network.volley.exception.DataIsNullException;
import com.letv.loginsdk.network.volley.exception.DataNoUpdateException;
import com.letv.loginsdk.network.volley.exception.JsonCanNotParseException;
import com.letv.loginsdk.network.volley.exception.ParseException;
import com.letv.loginsdk.network.volley.exception.TokenLoseException;
import com.letv.loginsdk.network.volley.exception.VolleyException;
import com.letv.loginsdk.network.volley.listener.Network;
import com.letv.loginsdk.network.volley.listener.ResponseDelivery;
import com.letv.loginsdk.network.volley.listener.VolleyCache;
import com.letv.loginsdk.network.volley.toolbox.VolleyDbCache;
import com.letv.loginsdk.network.volley.toolbox.VolleyDiskCache;
import com.letv.loginsdk.utils.LetvLogApiTool;
import com.letv.loginsdk.utils.NetworkUtils;

/**
 * 此类作为消息分发后的数据处理类（只用于网络数据请求）
 */
public class NetworkRequestData<T extends LetvBaseBean> extends BaseRequestData<T> {

    private final Network mNetwork;
    /**
     * True means start() returns a result. False means outcomes go through postResponse/postError
     * and start() always returns null.
     */
    private final boolean mIsSync;

    /**
     * 构造网络请求处理类
     *
     * @param isSync   是否为同步请求
     */
    public NetworkRequestData(ResponseDelivery delivery, Network network, boolean isSync) {
        super(VolleyResponse.ResponseSupplier.NETWORK, delivery);
        this.mNetwork = network;
        this.mIsSync = isSync;
    }

    /**
     * 处理网络请求入口
     */
    public VolleyNetworkResult<T> start(VolleyRequest<T> request) {
        // In sync mode every path yields a non-null result, and in async mode null is always
        // returned.
        VolleyNetworkResult<T> result = null;

        VolleyResponse networkResponse = null;

        // A cancelled request produces no callback in async mode and an IGNORE result in sync
        // mode.
        if (isCanceled(request)) {
            if (mIsSync) {
                result = new VolleyNetworkResult<T>(null, request.mNetWorkDataHull, NetworkResponseState.IGNORE);
            }
            return result;
        }
        if (!isValidateSuccess(request)) {
            if (mIsSync) {
                result = new VolleyNetworkResult<T>(null, request.mNetWorkDataHull, NetworkResponseState.PRE_FAIL);
            }
            return result;
        }
        NetworkResponseState state = null;
        // The failure state is chosen before fetching and is used only if the response turns out
        // to be unusable. With no connectivity, a response holding only its supplier is checked
        // instead of a real fetch.
        if (!NetworkUtils.isNetworkAvailable()) {
            networkResponse = new VolleyResponse(ResponseSupplier.NETWORK);
            state = NetworkResponseState.NETWORK_NOT_AVAILABLE;
        } else {
            networkResponse = fetchResponseFromNetwork(request);
            state = NetworkResponseState.NETWORK_ERROR;
        }//接收

        if (isResponseAvailabe(request, networkResponse)) {//判断响应结果
            result = parseResponse(request, networkResponse);//请求返回成功并解析
        } else {//请求响应失败处理
            if (mIsSync) {
                // Error info is attached only when the request was flagged for an error report,
                // for example after a VolleyException during the fetch.
                result = new VolleyNetworkResult<T>(null, request.mNetWorkDataHull, state, request.shouldPostErrorReport() ? request.getErrorInfo() : "");
            } else {
                // If cached data already succeeded and the request does not insist on a network
                // callback, the failure is swallowed by finishing the request.
                if (!request.isAlwaysCallbackNetworkResponse() && request.isCacheSuccess()) {
                    request.finish();
                } else {                              //返回上层提示错误：
                    postError(request, state);
                }
            }
        }

        return result;
    }

    /**
     * 从网络获取数据
     */
    private VolleyResponse fetchResponseFromNetwork(VolleyRequest<T> request) {
        // A null request yields a response carrying only its supplier, and nothing is recorded in
        // the hull.
        if (request == null) {
            return new VolleyResponse(ResponseSupplier.NETWORK);
        }

        VolleyResponse response = null;
        long start = 0;
        long end = 0;

        try {
            start = System.currentTimeMillis();
            response = mNetwork.performRequest(request);//具体执行
            end = System.currentTimeMillis();
        } catch (VolleyException e) {
            e.printStackTrace();
            // On failure the exception is replaced by a bare response, the request is flagged for
            // an error report, and code 258 is written to the hull. end stays 0 here, so the
            // elapsed time is recorded as empty.
            response = new VolleyResponse(ResponseSupplier.NETWORK);
            request.setNeedPostErrorReport();
            logExpInfo(request, 258, e);
        }
        // 0: 请求地址, 2: 请求耗时
        request.mNetWorkDataHull.addErrorInfo(0, request.getUrl());
        // Example: start=1000 and end=1350 record "350". A zero value means the timing was not
        // completed.
        if (start == 0 || end == 0) {
            request.mNetWorkDataHull.addErrorInfo(2, "");
        } else {
            request.mNetWorkDataHull.addErrorInfo(2, (end - start) + "");
        }
        return response;
    }

    private VolleyNetworkResult<T> parseResponse(VolleyRequest<T> request, VolleyResponse networkResponse) {
        DataHull hull = request.mNetWorkDataHull;
        try {
            // parse() fills the network entry. Its exceptions map to hull codes: ParseException to
            // 257, DataIsNullException to 256, JsonCanNotParseException to 263 (also copying the
            // error code into errMsg), DataIsErrException to 264, DataNoUpdateException to 265 and
            // TokenLoseException to 272. A successful parse with a null entry is also treated as
            // 264. Code 259 is set only when the entry is non-null. Other exceptions propagate out
            // of start().
            request.parse(networkResponse, ResponseSupplier.NETWORK);
            hull.sourceData = networkResponse.data;
            if (request.getNetworkEntry() == null) {
                throw new DataIsErrException();
            } else {
                hull.dataType = 259;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            logExpInfo(request, 257, e);
        } catch (DataIsNullException e) {
            e.printStackTrace();
            logExpInfo(request, 256, e);
        } catch (JsonCanNotParseException e) {
            e.printStackTrace();
            request.mNetWorkDataHull.errMsg = request.getErrCode();
            logExpInfo(request, 263, e);
        } catch (DataIsErrException e) {
            e.printStackTrace();
            logExpInfo(request, 264, e);
        } catch (DataNoUpdateException e) {
            e.printStackTrace();
            logExpInfo(request, 265, e);
        } catch (TokenLoseException e) {
            e.printStackTrace();
            hull.dataType = 272;
        }
        // The message and mark id are copied whatever the outcome, so error results carry them
        // too.
        request.mNetWorkDataHull.message = request.getMessage();
        request.mNetWorkDataHull.markId = request.getMarkId();

        VolleyNetworkResult<T> result = checkHullType(request, networkResponse);
        return result;
    }

    private VolleyNetworkResult<T> checkHullType(VolleyRequest<T> request, VolleyResponse networkResponse) {
        VolleyNetworkResult<T> result = null;
        // The switch dispatches on the code set above. 256, 272, 258 and any unmatched value fall
        // to default and are reported as NETWORK_ERROR.
        switch (request.mNetWorkDataHull.dataType) {
            case 259: // 数据成功
                // The response is cached only on success, and before delivery.
                addNetworkDataToCache(request, networkResponse);
                if (mIsSync) {
                    result = new VolleyNetworkResult<T>(request.getNetworkEntry(), request.mNetWorkDataHull, NetworkResponseState.SUCCESS);
                } else {
                    postResponse(request);
                }
                break;
            case 257:
            case 263:
            case 264:
                request.setNeedPostErrorReport();
                if (mIsSync) {
                    result = new VolleyNetworkResult<T>(null, request.mNetWorkDataHull, NetworkResponseState.RESULT_ERROR, request.getErrorInfo());
                } else {
                    if (!request.isAlwaysCallbackNetworkResponse() && request.isCacheSuccess()) {
                        request.finish();
                    } else {
                        postError(request, NetworkResponseState.RESULT_ERROR);
                    }
                }
                break;
            case 265: // 数据未更新
                if (mIsSync) {
                    result = new VolleyNetworkResult<T>(null, request.mNetWorkDataHull, NetworkResponseState.RESULT_NOT_UPDATE);
                } else {
                    // Not-updated is posted as an error even when the cache already succeeded.
                    postError(request, NetworkResponseState.RESULT_NOT_UPDATE);
                }
                break;
            default:
                if (mIsSync) {
                    result = new VolleyNetworkResult<T>(null, request.mNetWorkDataHull, NetworkResponseState.NETWORK_ERROR);
                } else {
                    if (!request.isAlwaysCallbackNetworkResponse() && request.isCacheSuccess()) {
                        request.finish();
                    } else {
                        postError(request, NetworkResponseState.NETWORK_ERROR);
                    }
                }
                break;
        }

        // Guarantees that sync mode never returns null.
        if (mIsSync && result == null) {
            result = new VolleyNetworkResult<T>(null, request.mNetWorkDataHull, NetworkResponseState.UNKONW);
        }
        return result;
    }

    private void addNetworkDataToCache(VolleyRequest<T> request, VolleyResponse networkResponse) {
        if (request == null || networkResponse == null) {
            return;
        }
        VolleyCache<?> cache = request.getVolleyCache();
        // A disk cache stores the raw response data, while a database cache stores the parsed
        // entry. Any other cache type stores nothing.
        if (cache instanceof VolleyDiskCache) {
            ((VolleyDiskCache) cache).add(request, networkResponse.data);
        } else if (cache instanceof VolleyDbCache) {
            ((VolleyDbCache) cache).add(request, request.getNetworkEntry());
        }
    }


    private void logExpInfo(VolleyRequest<T> request, int code, Exception e) {
        if (request == null || e == null) {
            return;
        }
        DataHull hull = request.mNetWorkDataHull;
        // Overwrites dataType, and checkHullType later reads that field to decide the outcome.
        hull.dataType = code;
        LetvLogApiTool.createExceptionInfo(code, e.getMessage(), request.getUrl(), hull.sourceData);
    }

}

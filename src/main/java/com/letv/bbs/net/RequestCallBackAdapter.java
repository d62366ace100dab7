/*
 * Abstract base with empty hooks, so each request listener overrides only the results it needs.
 * Failures are logged unless onFailure is overridden.
 */
package com.letv.bbs.net;

import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Typed result listener of a request made through DetectionManager: it receives the response
 * already parsed into T.
 */
public abstract class RequestCallBackAdapter<T> {

    private static final String TAG = "RequestCallBackAdapter";

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onLoadingWithMessage(long total, long current, boolean isUploading, String callbackName) {
    }

    /**
     * Receives the parsed result with its response; by default hands the result to onSuccess.
     */
    public void onSuccessResult(T result, ResponseInfo<String> responseInfo) {
        // A subclass that overrides this without calling super stops onSuccess from being called.
        onSuccess(result);
    }

    public void onSuccess(T result) {
    }

    public void onFailure(HttpException exception, String msg) {
        LemeLog.printE(TAG, "onFailure " + exception + ", msg: " + msg);
    }
}

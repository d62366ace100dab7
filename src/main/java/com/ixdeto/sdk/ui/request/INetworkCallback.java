/*
 * Callback contract: success receives the parsed request result and failure receives the
 * HttpException; the constants number the play types.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.http.exception.HttpException;

/**
 * 网络请求返回后的回调
 */
public interface INetworkCallback {
    int PLAY_TYPE_LIVE = 1; //直播
    int PLAY_TYPE_PRE = 2;
    int PLAY_TYPE_REPLAY = 3; //回放
    int PLAY_TYPE_SECOND = 4;

    void OnNetworkSuccessListener(Object result);

    void OnNetworkErrorListener(HttpException error);
}

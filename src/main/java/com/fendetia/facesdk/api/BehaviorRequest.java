package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

/**
 * 行为接口请求类
 */
public class BehaviorRequest {
    /**
     * 行为接口请求类
     * @param context 上下文
     * @param app_token app_token参数
     * @param device_id device_id参数
     * @param tag tag参数
     * @param data data参数
     * @param successCallback 请求成功回调
     * @param errorCallback 请求错误回调
     */
    public BehaviorRequest(Context context, String app_token, String device_id, String tag, String data, BehaviorCallback successCallback, BehaviorErrorCodeCallback errorCallback) {
        // The POST starts in the constructor with no file part, which is what the two nulls mean.
        // Names and values follow in alternating order, so adding a parameter needs both.
        new HttpRequest2(context, HttpMethod.POST, "https://api.face-sdk.example/v1/app/behavior",
                null, null, new TokenRetryResponseHandler(this, context, successCallback, errorCallback),
                new TokenRetryFailureHandler(this, errorCallback), "app_token", app_token,
                "device_id", device_id, "tag", tag,
                "data", data);

    }
}

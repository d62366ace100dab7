/*
 * Starts an active-log upload entirely inside the constructor by building a POST HttpRequest2 with
 * no file part, the caller's app token and a channel field.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

/**
 * 日志上传类
 */
public class ActiveLogRequest {public ActiveLogRequest(Context context, String app_token, ActiveLogSuccessCallback successCallback, ActiveLogCallback errorCallback) {
    // The error callback goes to both the response handler and the failure handler, while the
    // success callback goes only to the response handler.
    new HttpRequest2(context, HttpMethod.POST, "https://api.face-sdk.example/v1/logs/active",
            null, null, new JsonResponseHandler(this, successCallback, errorCallback),
            new JsonFailureHandler(this, errorCallback), "app_token", app_token,
            "channel", "");

}
}

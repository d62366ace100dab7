package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

/**
 * 用户绑定关系查询类
 */
public class UserAuthorizedRequest {
    /**
     * 用户绑定关系查询类
     * @param context 上下文
     * @param app_token app_token参数
     * @param phone 手机号
     * @param token token参数
     * @param successCallback 请求成功回调
     * @param errorCallback 请求错误回调
     */
    public UserAuthorizedRequest(Context context, String app_token, String phone, String token, UserAuthorizedCallback successCallback, UserAuthorizedErrorCallback errorCallback) {
        // Sent as GET, unlike the other requests here. The response handler stores the returned
        // phone under "phonefromtoken" and clears access_token when the user is not bound.
        new HttpRequest2(context, HttpMethod.GET, "https://api.face-sdk.example/v1/app/user_authorized",
                null, null, new UserAuthorizedResponseHandler(this, context, successCallback, errorCallback),
                new UserAuthorizedErrorHandler(this, errorCallback), "app_token", app_token,
                "phone", phone, "token", token);

    }
}

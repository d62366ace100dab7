/*
 * Posts a tagged behavior record for the current user, first refusing locally when the cached
 * access-token expiry has passed.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.UserInfoStore;

public class BehaviorReporter {

    public BehaviorReporter(Context context, String appToken, String accessToken, String tag, String data,
                            BehaviorSuccessCallback successCallback, BehaviorFailureCallback failureCallback) {
        // Time is taken in seconds since the epoch, the same unit as the stored expiry. For
        // example, a stored expiry of 1000 at time 1001 reports 1007 and sends nothing. With no
        // stored expiry, the default of 0 is earlier than the current time, so the same happens.
        long time = System.currentTimeMillis() / 1000;
        long accessTokenExpired = UserInfoStore.getInt(context, "access_token_expired", 0);
        if (accessTokenExpired < time) {
            if(failureCallback != null) {
                failureCallback.onError(1007);
            }
            return;
        }
        // The request parameters are passed as alternating name and value arguments.
        HttpRequest2 request = new HttpRequest2(context, HttpMethod.POST, "https://api.faceid.example/v1/user/behavior", null, null,
                new BehaviorResponseListener(this, context, successCallback, failureCallback),
                new BehaviorErrorListener(this, failureCallback),
                "app_token", appToken, "access_token", accessToken, "tag", tag, "data", data);
    }
}

/*
 * Posts the given info text for the current user, first refusing locally when the cached
 * access-token expiry has passed. Otherwise the reply reaches the given callbacks through the
 * listeners built here.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.UserInfoStore;

public class UserInfoFetcher {

    public UserInfoFetcher(Context context, String appToken, String accessToken, String info,
                           UserInfoSuccessCallback successCallback, UserInfoFailureCallback failureCallback) {
        // The expiry is compared in seconds since the epoch. For example, a stored 2000 at time
        // 2001 reports 1007 without any request; with nothing stored, the default of 0 gives the
        // same result.
        long time = System.currentTimeMillis() / 1000;
        long accessTokenExpired = UserInfoStore.getInt(context, "access_token_expired", 0);
        if (accessTokenExpired < time) {
            if(failureCallback != null) {
                failureCallback.onError(1007);
            }
            return;
        }
        HttpRequest2 request = new HttpRequest2(context, HttpMethod.POST, "https://api.faceid.example/v1/app/user_info", null, null,
                new UserInfoResponseListener(this, context, successCallback, failureCallback),
                new UserInfoErrorListener(this, failureCallback),
                "app_token", appToken, "access_token", accessToken, "info", info);
    }
}

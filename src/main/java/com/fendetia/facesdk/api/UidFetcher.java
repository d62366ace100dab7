/*
 * Posts a uid for the current user, first refusing locally when the cached access-token expiry has
 * passed. Otherwise the reply reaches the given callbacks through the listeners built here.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.UserInfoStore;

public class UidFetcher {

    public UidFetcher(Context context, String appToken, String accessToken, String uid,
                      UidSuccessCallback successCallback, UidFailureCallback failureCallback) {
        // Time is taken in seconds, the unit compared with the stored expiry. For example, an
        // expiry of 500 at time 501 reports 1007 and sends nothing; a missing expiry defaults to 0
        // and does the same.
        long time = System.currentTimeMillis() / 1000;
        long accessTokenExpired = UserInfoStore.getInt(context, "access_token_expired", 0);
        if (accessTokenExpired < time) {
            if(failureCallback != null) {
                failureCallback.onError(1007);
            }
            return;
        }
        HttpRequest2 request = new HttpRequest2(context, HttpMethod.POST, "https://api.faceid.example/v1/app/uid", null, null,
                new UidResponseListener(this, context, successCallback, failureCallback),
                new UidErrorListener(this, failureCallback),
                "app_token", appToken, "access_token", accessToken, "uid", uid);
    }
}

/*
 * Asks with a GET whether the given app uid is authorized for the app token, and routes the answer
 * through the response and error listeners built here to the given callbacks. No local expiry
 * check is made first.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class UidAuthorizer {

    public UidAuthorizer(Context context, String appToken, String appUid,
                         UidAuthSuccessCallback successListener, UidAuthFailureCallback errorListener) {
        HttpRequest2 request = new HttpRequest2(context, HttpMethod.GET, "https://api.faceid.example/v1/app/uid_authorized", null, null,
                new UidAuthResponseListener(this, context, successListener, errorListener),
                new UidAuthErrorListener(this, errorListener),
                "app_token", appToken, "app_uid", appUid);
    }
}

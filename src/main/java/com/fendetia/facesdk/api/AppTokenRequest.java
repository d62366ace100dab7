/*
 * Requests an app token by building a POST HttpRequest2 in the constructor. Replies go to an
 * AppTokenResponseHandler and the error path to an AppTokenErrorHandler, and both share the
 * caller's failure callback.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class AppTokenRequest {
  
  public AppTokenRequest(Context context, String app_id, String app_secret, String device_type, String android_package, String android_key, String device_name, String device_info, AppTokenSuccessCallback successCallback, AppTokenFailureCallback failureCallback) {
    // The fixed sdk_version value is sent with every token request, alongside the caller's
    // credentials, package, signing key and device fields.
    new HttpRequest2(context, HttpMethod.POST, "https://api.face-sdk.example/v1/token/sdk_get_app_token",
        null, null, new AppTokenResponseHandler(this, successCallback, failureCallback),
        new AppTokenErrorHandler(this, failureCallback), "app_id", app_id,
        "app_secret", app_secret, "device_type", device_type,
        "android_package", android_package, "android_key", android_key, "sdk_version", "20160809", "device_name", device_name, "device_info", device_info, "channel", "");
  }
}

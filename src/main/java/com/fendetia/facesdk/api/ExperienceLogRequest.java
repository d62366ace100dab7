/*
 * Uploads experience logs through an HttpRequest2 built in the constructor. It sends device_type
 * fixed to Android, plus the caller's token, device, version, events and others fields.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class ExperienceLogRequest {public ExperienceLogRequest(Context context, String app_token, String device, String sdk_version, String os_version, String events, String others, ExperienceLogSuccessCallback successCallback, ExperienceLogCallback errorCallback) {
    // Only the response handler receives the two callbacks; the failure handler is given just this
    // request.
    new HttpRequest2(context, HttpMethod.POST, "https://api.face-sdk.example/v1/logs/experiences",
            null, null, new JsonCallbackResponseHandler(this, successCallback, errorCallback),
            new JsonFailureNoOpHandler(this), "device_type", "Android",
            "app_token", app_token, "device", device,
            "sdk_version", sdk_version, "os_version", os_version,
            "events", events, "others", others);

}
}

/*
 * Uploads a face image file together with the app and access tokens as a POST, and routes the
 * outcome to the given success and failure callbacks through the response and error listeners
 * built here.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

import java.io.File;

public class FaceVerifier {

    public FaceVerifier(Context context, File file, String appToken, String accessToken,
                        FaceVerifySuccessCallback successCallback, FaceVerifyFailureCallback failureCallback) {
        // Unlike the behavior, uid and user-info requests, no local expiry check is made before
        // sending.
        HttpRequest2 request = new HttpRequest2(context, HttpMethod.POST, "https://api.faceid.example/v1/user/verify",
                "face", file,
                new FaceVerifyResponseListener(this, successCallback, failureCallback),
                new FaceVerifyErrorListener(this, failureCallback),
                "app_token", appToken, "access_token", accessToken);
    }
}

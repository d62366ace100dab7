/*
 * Receives the JSON result of a successful face verification.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface FaceVerifySuccessCallback {
    void onSuccess(JSONObject result);
}

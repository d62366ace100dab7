/*
 * Receives a JSON object describing why a face verification failed.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface FaceVerifyFailureCallback {
    void onError(JSONObject result);
}

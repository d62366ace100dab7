/*
 * Parses a verify-status reply and gives the success callback its data object on status 200; any
 * other reply goes, whole, to the failure callback.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class StatusResponseListener implements StringResponseListener {
    final VerifyRequestOwner owner;
    final JsonResultCallback successCallback;
    final JsonErrorCallback failureCallback;

    StatusResponseListener(VerifyRequestOwner owner, JsonResultCallback successCallback, JsonErrorCallback failureCallback) {
        this.owner = owner;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject resultObj = new JSONObject(response);
            if (resultObj.optInt("status") == 200) {
                if (successCallback != null) {
                    // When data is absent or is not an object, optJSONObject yields null, and null
                    // is what the callback receives.
                    successCallback.onSuccess(resultObj.optJSONObject("data"));
                }
            } else if (failureCallback != null) {
                failureCallback.onError(resultObj);
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is only logged, and no callback runs.
            e.printStackTrace();
        }

    }
}

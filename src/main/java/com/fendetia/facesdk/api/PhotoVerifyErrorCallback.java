/*
 * Reports a failed photo request to the failure callback, if one is set, as a JSON object holding
 * error_code 1000. The object is parsed from a literal with an unquoted key, which org.json's
 * lenient parser accepts.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoVerifyErrorCallback implements ErrorCallback {
    final PhotoRequestOwner owner;
    final PhotoRequestFailureCallback failureCallback;

    PhotoVerifyErrorCallback(PhotoRequestOwner owner, PhotoRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onError() {
        try {
            JSONObject errorObj = new JSONObject("{error_code: 1000}");
            if (failureCallback != null) {
                failureCallback.onError(errorObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

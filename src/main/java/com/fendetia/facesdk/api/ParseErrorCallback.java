/*
 * Reports a failed verify request to the failure callback, if present, as a JSON object with
 * error_code 1000. The object is parsed from a literal with an unquoted key, which org.json's
 * lenient parser accepts.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class ParseErrorCallback implements ErrorCallback {
    final VerifyRequestOwner owner;
    final JsonErrorCallback failureCallback;

    ParseErrorCallback(VerifyRequestOwner owner, JsonErrorCallback failureCallback) {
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

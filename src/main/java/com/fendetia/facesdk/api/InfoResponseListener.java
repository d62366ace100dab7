/*
 * Splits an info reply on its message text rather than on its status. Only the exact text
 * "success" reaches the success callback; anything else, including a missing message, goes to the
 * failure callback. Each callback receives the whole parsed reply.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class InfoResponseListener implements StringResponseListener {
    final InfoRequestOwner owner;
    final InfoRequestSuccessCallback successCallback;
    final InfoRequestFailureCallback failureCallback;

    InfoResponseListener(InfoRequestOwner owner, InfoRequestSuccessCallback successCallback, InfoRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.optString("message").equals("success")) {
                if (successCallback != null) {
                    successCallback.onSuccess(responseObj);
                }
            } else {
                if (failureCallback != null) {
                    failureCallback.onError(responseObj);
                }
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is only logged, and neither callback runs.
            e.printStackTrace();
        }

    }
}

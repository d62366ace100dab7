/*
 * Passes the data object of a status 200 reply to the success callback, and the whole reply to the
 * failure callback otherwise.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoVerifyResponseListener implements StringResponseListener {
    final PhotoRequestOwner owner;
    final PhotoRequestSuccessCallback successCallback;
    final PhotoRequestFailureCallback failureCallback;

    PhotoVerifyResponseListener(PhotoRequestOwner owner, PhotoRequestSuccessCallback successCallback, PhotoRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.optInt("status") == 200) {
                // optJSONObject yields null when data is absent or is not an object, and that null
                // is passed to the success callback as is.
                JSONObject resultObj = responseObj.optJSONObject("data");
                if (successCallback != null) {
                    successCallback.onSuccess(resultObj);
                }
            } else {
                if (failureCallback != null) {
                    failureCallback.onError(responseObj);
                }
            }
        } catch (JSONException e) {
            // Text that is not JSON is only logged, and neither callback runs.
            e.printStackTrace();
        }

    }
}

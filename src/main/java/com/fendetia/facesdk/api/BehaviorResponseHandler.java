/*
 * Turns a behavior reply into a bare success call on status 200, or hands the whole parsed reply
 * to the failure callback otherwise.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class BehaviorResponseHandler implements StringResponseListener {
    final BehaviorRequestOwner owner;
    final BehaviorRequestSuccessCallback successCallback;
    final BehaviorRequestFailureCallback failureCallback;

    BehaviorResponseHandler(BehaviorRequestOwner owner, BehaviorRequestSuccessCallback successCallback, BehaviorRequestFailureCallback failureCallback) {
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
                    // The success callback receives nothing from the reply, so any data the reply
                    // carries is not passed on.
                    successCallback.onSuccess();
                }
            } else if (failureCallback != null) {
                failureCallback.onError(resultObj);
            }
        } catch (JSONException e) {
            // Text that is not JSON is only logged, and neither callback runs.
            e.printStackTrace();
        }

    }
}

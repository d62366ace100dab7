/*
 * Parses an auth-state reply and passes the whole parsed object to the success callback when
 * status is 200, or to the failure callback otherwise.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class AuthStateResponseListener implements StringResponseListener {
    final AuthStateRequestOwner owner;
    final AuthStateRequestSuccessCallback successCallback;
    final AuthStateRequestFailureCallback failureCallback;

    AuthStateResponseListener(AuthStateRequestOwner owner, AuthStateRequestSuccessCallback successCallback, AuthStateRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject resultObj = new JSONObject(response);
            // A missing status reads as 0 and so counts as failure; the failure callback then
            // receives the full reply, including any error_code.
            if (resultObj.optInt("status") == 200) {
                if (successCallback != null) {
                    successCallback.onSuccess(resultObj);
                }
            } else {
                if (failureCallback != null) {
                    failureCallback.onError(resultObj);
                }
            }
        } catch (JSONException e) {
            // Text that is not JSON is only logged, so neither callback is called.
            e.printStackTrace();
        }

    }
}

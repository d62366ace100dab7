/*
 * Maps the reply to a login request onto the callbacks. Status 200 reports 200 to the success
 * callback; any other reply is turned into a numeric code by a switch on error_code. Several error
 * codes also remove the cached access token and expiry from UserInfoStore, so later local expiry
 * checks fail before a request is made.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements StringResponseListener {
    final LoginRequestOwner owner;
    final LoginRequestSuccessCallback successCallback;
    final Context context;
    final LoginRequestFailureCallback failureCallback;

    LoginResponseListener(LoginRequestOwner owner, LoginRequestSuccessCallback successCallback, Context context, LoginRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.successCallback = successCallback;
        this.context = context;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.optInt("status") == 200) {
                if (successCallback != null) {
                    // The token is removed only when a success callback is present, and the expiry
                    // entry is left in place.
                    UserInfoStore.removeKeys(context, "access_token");
                    successCallback.onSuccess(200);
                }
            } else {
                // A missing error_code reads as 0 and falls to default, which reports 1000.
                switch (responseObj.optInt("error_code")) {
                    case 1002: {
                        if (failureCallback != null) {
                            // 116 clears the token and expiry; 115 keeps them; other 1002 messages
                            // report 1000.
                            if (responseObj.optString("message").equals("invalid \"access_token\"")) {
                                UserInfoStore.removeKeys(context, "access_token", "access_token_expired");
                                failureCallback.onError(116);
                                break;
                            }
                            failureCallback.onError(responseObj.optString("message").equals("invalid \"app_token\"") ? 115 : 1000);
                        }
                        break;
                    }
                    case 1006: {
                        if (failureCallback != null) {
                            failureCallback.onError(1006);
                        }
                        // falls through: the stored token is cleared and 1007 reported as well
                    }
                    case 1007: {
                        // The cache is cleared whether or not a failure callback is set.
                        UserInfoStore.removeKeys(context, "access_token", "access_token_expired");
                        if (failureCallback != null) {
                            failureCallback.onError(1007);
                        }
                        break;
                    }
                    case 1016: {
                        if (failureCallback != null) {
                            failureCallback.onError(1016);
                        }
                        break;
                    }
                    default: {
                        if (failureCallback != null) {
                            failureCallback.onError(1000);
                        }
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is only logged, and no callback runs.
            e.printStackTrace();
        }
    }
}

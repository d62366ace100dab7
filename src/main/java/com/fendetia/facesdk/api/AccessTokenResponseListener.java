/*
 * Parses the reply to an access-token request and turns it into either cached user data plus a
 * success call, or a numeric error code for the failure callback. On status 200 with a non-empty
 * data field, the token expiry and resource id are written to UserInfoStore before the success
 * callback receives the data object. Any other reply goes through a switch on the server's
 * error_code. Some error paths also remove the cached access token and its expiry, so later local
 * expiry checks fail before any request is sent.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class AccessTokenResponseListener implements StringResponseListener {
    final TokenRequestOwner owner;
    /**
     * Used only to reach UserInfoStore, which writes and removes the cached token values.
     */
    final Context context;
    final TokenSuccessCallback successCallback;
    final TokenFailureCallback failureCallback;

    AccessTokenResponseListener(TokenRequestOwner owner, Context context, TokenSuccessCallback successCallback, TokenFailureCallback failureCallback) {
        this.owner = owner;
        this.context = context;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            // optInt gives 0 for a missing status and optString gives empty text for a missing
            // data field, so either absence sends the reply to the error switch.
            if (responseObj.optInt("status") == 200 && !responseObj.optString("data").equals("")) {
                // The expiry is read from the top level of the reply, not from data, and a missing
                // value is stored as 0.
                UserInfoStore.putInt(context, "access_token_expired", responseObj.optInt("access_token_expired"));
                UserInfoStore.putStrings(context, "resource_id",
                        responseObj.optJSONObject("data").optString("resource_id"));
                if (successCallback != null) {
                    successCallback.onSuccess(responseObj.optJSONObject("data"));
                } else {
                    // With no success callback, a handled reply is still reported to the failure
                    // callback, as error 1000.
                    if (failureCallback != null) {
                        failureCallback.onError(1000);
                    }
                }
            } else {
                // error_code is read from the top level of the reply. A missing code reads as 0
                // and falls to default, giving 1000; a reply with error_code 1017 is passed on
                // unchanged as 1017.
                switch (responseObj.optInt("error_code")) {
                    case 1002: {
                        if (failureCallback != null) {
                            // An invalid access token clears the stored token and maps to 116; an
                            // invalid app token maps to 115; any other 1002 message maps to 1000.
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
                        break;
                    }
                    case 1007: {
                        // The cache is cleared even when no failure callback is set, so every 1007
                        // reply removes the token and its expiry.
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
                    case 1017: {
                        if (failureCallback != null) {
                            failureCallback.onError(1017);
                        }
                        break;
                    }
                    case 1018: {
                        if (failureCallback != null) {
                            failureCallback.onError(1018);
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
            // A reply that is not valid JSON is only logged, and neither callback runs.
            e.printStackTrace();
        }
    }
}

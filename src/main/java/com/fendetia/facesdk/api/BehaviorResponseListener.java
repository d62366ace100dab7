/*
 * Handles the behaviour-report reply and keeps the locally stored access token in step with it.
 * Status 200 records the new access_token_expired value in UserInfoStore before reporting 200.
 * Error replies map error_code to an integer for the failure callback. Replies that reject the
 * access token, either a 1002 with the access-token message or a 1007, also erase access_token and
 * access_token_expired, so the store no longer holds that token.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class BehaviorResponseListener implements StringResponseListener {
    final BehaviorSuccessCallback successCallback;
    final BehaviorReporter session;
    final BehaviorFailureCallback errorCallback;
    final Context context;

    BehaviorResponseListener(BehaviorReporter reporter, Context context, BehaviorSuccessCallback successCallback, BehaviorFailureCallback errorCallback) {
        this.session = reporter;
        this.context = context;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json;
            switch((json = new JSONObject(response)).optInt("status")) {
                case 200:
                    // This is stored before the callback runs, so a listener reading UserInfoStore
                    // already sees the new expiry; a missing field is stored as 0.
                    UserInfoStore.putInt(this.context, "access_token_expired", json.optInt("access_token_expired"));
                    if (this.successCallback != null) {
                        this.successCallback.onSuccess(200);
                        return;
                    }
                    break;
                default:
                    switch(json.optInt("error_code")) {
                        case 1002:
                            // The token keys are cleared only inside the error-callback null
                            // check, so with no callback registered the rejected token stays
                            // stored.
                            if (this.errorCallback != null) {
                                // Example: the message invalid "access_token" erases both keys and
                                // reports 116, while invalid "app_token" reports 115 and leaves
                                // the token in place.
                                if (json.optString("message").equals("invalid \"access_token\"")) {
                                    UserInfoStore.removeKeys(this.context, new String[]{"access_token", "access_token_expired"});
                                    this.errorCallback.onError(116);
                                    return;
                                }

                                // A 1002 with any other message is reported as 1000.
                                this.errorCallback.onError(json.optString("message").equals("invalid \"app_token\"") ? 115 : 1000);
                                return;
                            }
                            break;
                        case 1006:
                            if (this.errorCallback != null) {
                                this.errorCallback.onError(1006);
                                return;
                            }
                            break;
                        case 1007:
                            if (this.errorCallback != null) {
                                // Unlike 1002, which needs the access-token message, 1007 clears
                                // the token whatever the message says.
                                UserInfoStore.removeKeys(this.context, new String[]{"access_token", "access_token_expired"});
                                this.errorCallback.onError(1007);
                                return;
                            }
                            break;
                        case 1016:
                            if (this.errorCallback != null) {
                                // 1016 is renumbered to 117 here, as in UidResponseListener and
                                // UserInfoResponseListener.
                                this.errorCallback.onError(117);
                                return;
                            }
                            break;
                        default:
                            if (this.errorCallback != null) {
                                this.errorCallback.onError(1000);
                                return;
                            }
                    }
            }
        } catch (JSONException e) {
            // Unparseable replies are only logged: no callback fires and the store is left
            // untouched.
            e.printStackTrace();
        }

    }
}

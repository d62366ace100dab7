/*
 * Interprets the reply to an authorization check as a three-way result: success code 1 when the
 * user is authorized, success code 2 when not, or a mapped error code. An authorized reply also
 * caches the new access token and its expiry in UserInfoStore before the success call. Error
 * replies go through a switch on error_code, in which 1003 counts as not authorized rather than as
 * a failure.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class CheckResponseListener implements StringResponseListener {
    final CheckRequestOwner owner;
    final Context context;
    final CheckRequestSuccessCallback successCallback;
    final CheckRequestFailureCallback failureCallback;

    CheckResponseListener(CheckRequestOwner owner, Context context, CheckRequestSuccessCallback successCallback, CheckRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.context = context;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            // A 200 reply without a data object takes the error switch and reports 1000.
            if (responseObj.optInt("status") == 200 && responseObj.optJSONObject("data") != null) {
                JSONObject resobj = responseObj.optJSONObject("data");
                // A missing authorized flag reads as false, giving result 2.
                if (resobj.optBoolean("authorized")) {
                    UserInfoStore.putStrings(context, "access_token", resobj.optString("access_token"));
                    // The token comes from data but the expiry comes from the top level of the
                    // reply. A missing expiry is stored as 0, which the fetchers' local checks
                    // treat as already expired.
                    UserInfoStore.putInt(context, "access_token_expired", responseObj.optInt("access_token_expired"));
                    if (successCallback != null) {
                        successCallback.onSuccess(1);
                    }
                } else {
                    if (successCallback != null) {
                        successCallback.onSuccess(2);
                    }
                }
            } else {
                switch (responseObj.optInt("error_code")) {
                    case 1002: {
                        if (failureCallback != null) {
                            // An invalid app token is reported as 115, other 1002 messages as
                            // 1000.
                            failureCallback.onError(responseObj.optString("message").equals("invalid \"app_token\"") ? 115 : 1000);
                        }
                        break;
                    }
                    // Error 1003 is reported through the success callback as code 2, the same
                    // result as a data reply that is not authorized.
                    case 1003: {
                        if (successCallback != null) {
                            successCallback.onSuccess(2);
                        }
                        break;
                    }
                    case 1006: {
                        if (failureCallback != null) {
                            failureCallback.onError(1006);
                        }
                        break;
                    }
                    // Here 1016 becomes 117, whereas the token and login listeners pass 1016 on
                    // unchanged.
                    case 1016: {
                        if (failureCallback != null) {
                            failureCallback.onError(117);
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
            // A reply that cannot be parsed is only logged, and neither callback runs.
            e.printStackTrace();
        }
    }
}

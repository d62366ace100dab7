/*
 * Handles the reply to a bind request. On status 200 with a data object, it caches the returned
 * token, ids, resource id and info, together with the phone given to the constructor and the token
 * expiry, and then passes the full reply to the success callback. Any other reply goes, whole, to
 * the failure callback.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class BindResponseListener implements StringResponseListener {
    final BindRequestOwner owner;
    final Context context;
    /**
     * The phone is not read from the reply; the value the caller bound with is what gets stored.
     */
    final String phone;
    final BindRequestSuccessCallback successCallback;
    final BindRequestFailureCallback failureCallback;

    BindResponseListener(BindRequestOwner owner, Context context, String phone, BindRequestSuccessCallback successCallback, BindRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.context = context;
        this.phone = phone;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject resultObj = new JSONObject(response);
            // A 200 reply without a data object goes to the failure callback like any other.
            if (resultObj.optInt("status") == 200 && resultObj.optJSONObject("data") != null) {
                JSONObject data = resultObj.optJSONObject("data");
                // The values are stored before the success callback runs, so anything the callback
                // triggers can read them. Missing string fields arrive from optString as empty
                // text.
                UserInfoStore.putStrings(context, "access_token", data.optString("access_token"),
                        "uid", data.optString("app_uid"), "open_id", data.optString("open_id"),
                        "phone", phone, "server_request_token", data.optString("server_request_token"),
                        "resource_id", data.optString("resource_id"), "info", data.optString("info"));
                // Here the expiry comes from data.expired, whereas the token reply reads
                // access_token_expired from the top level.
                UserInfoStore.putInt(context, "access_token_expired", data.optInt("expired"));
                if (successCallback != null) {
                    successCallback.onSuccess(resultObj);
                }
            } else if (failureCallback != null) {
                failureCallback.onError(resultObj);
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is only logged, and no callback runs.
            e.printStackTrace();
        }

    }
}

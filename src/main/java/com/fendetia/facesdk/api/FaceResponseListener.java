/*
 * Handles the reply to a face request. On status 200 with a data object, the data goes to the
 * success callback, and the returned token, ids, phone, resource id, info and expiry are then
 * cached in UserInfoStore. Any other reply goes, whole, to the failure callback.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class FaceResponseListener implements StringResponseListener {
    final FaceRequestOwner owner;
    final FaceRequestSuccessCallback successCallback;
    final Context context;
    final FaceRequestFailureCallback failureCallback;

    FaceResponseListener(FaceRequestOwner owner, FaceRequestSuccessCallback successCallback, Context context, FaceRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.successCallback = successCallback;
        this.context = context;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject resultObj = new JSONObject(response);
            // A 200 reply without a data object goes to the failure callback like any other.
            if (resultObj.optInt("status") == 200 && resultObj.optJSONObject("data") != null) {
                // The cache is written only when a success callback exists, and only after that
                // callback returns, so the callback itself still sees the previously stored
                // values.
                if (successCallback != null) {
                    successCallback.onSuccess(resultObj.optJSONObject("data"));
                    JSONObject data = resultObj.optJSONObject("data");
                    // Unlike the bind reply, the phone here is taken from the reply data.
                    UserInfoStore.putStrings(context, "access_token", data.optString("access_token"),
                            "uid", data.optString("app_uid"), "open_id", data.optString("open_id"),
                            "phone", data.optString("phone"), "resource_id", data.optString("resource_id"),
                            "info", data.optString("info"));
                    UserInfoStore.putInt(context, "access_token_expired", data.optInt("expired"));
                }
            } else if (failureCallback != null) {
                failureCallback.onError(resultObj);
            }
        } catch (JSONException e) {
            // A reply that is not JSON is only logged, and no callback runs.
            e.printStackTrace();
        }

    }
}

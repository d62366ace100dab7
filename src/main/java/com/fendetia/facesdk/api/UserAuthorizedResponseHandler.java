/*
 * Interprets the authorization lookup reply. With status 200 and a data object, it saves the
 * phone, then reports 1 when authorized is true and 2 otherwise. Other replies are mapped by
 * error_code.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class UserAuthorizedResponseHandler implements StringResponseListener {
  final UserAuthorizedRequest request;
  final Context context;
  final UserAuthorizedCallback successCallback;
  final UserAuthorizedErrorCallback failureCallback;
  
  UserAuthorizedResponseHandler(UserAuthorizedRequest request, Context context, UserAuthorizedCallback successCallback, UserAuthorizedErrorCallback failureCallback) {
    this.request = request;
    this.context = context;
    this.successCallback = successCallback;
    this.failureCallback = failureCallback;
  }
  
  @Override
  public void onResponse(String response) {
    try {
      final JSONObject result = new JSONObject(response);
      // A 200 reply without a data object takes the error switch and reports 1000.
      if (result.optInt("status") == 200 && result.optJSONObject("data") != null) {
        final JSONObject data = result.optJSONObject("data");
        // The phone is stored before the authorized check, so it is saved for both outcomes and
        // even without a listener.
        UserInfoStore.putStrings(context, "phonefromtoken", data.optString("phone"));
        // optBoolean reads a missing authorized field as false, which takes the unauthorized
        // branch.
        if (data.optBoolean("authorized")) {
          if (successCallback != null) {
            successCallback.onAuthorized(1);
          }
        } else {
          if (successCallback != null) {
            // With a listener set, the stored access_token key is removed before result 2 is
            // reported.
            UserInfoStore.removeKeys(context, "access_token");
            successCallback.onAuthorized(2);
          }
        }
      } else {
        // 1003 becomes result 3 for the success listener. 1006 and 1016 pass through unchanged,
        // unlike the login handler, which turns 1016 into 117. Any other code, or none, gives
        // 1000.
        switch (result.optInt("error_code")) {
          case 1003: {
            if (successCallback != null) {
              successCallback.onAuthorized(3);
            }
            break;
          }
          case 1006: {
            if (failureCallback != null) {
              failureCallback.onAuthorizedError(1006);
            }
            break;
          }
          case 1016: {
            if (failureCallback != null) {
              failureCallback.onAuthorizedError(1016);
            }
            break;
          }
          default: {
            if (failureCallback != null) {
              failureCallback.onAuthorizedError(1000);
            }
            break;
          }
        }
      }
    } catch (JSONException ignored) {
      // An unparseable body prints the exception and calls no listener; nothing is stored.
      ignored.printStackTrace();
    }
  }
}

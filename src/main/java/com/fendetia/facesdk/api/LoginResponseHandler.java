/*
 * Handles a FakeIdFetcher reply. A status-200 reply with data saves access_token and open_id
 * through UserInfoStore and reports result 1. Otherwise error_code chooses either a result for the
 * success listener or a code for the failure listener.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler implements StringResponseListener {
  final FakeIdFetcher request;
  final Context context;
  final FakeIdListener successCallback;
  final FakeIdErrorListener failureCallback;
  
  LoginResponseHandler(FakeIdFetcher request, Context context, FakeIdListener successCallback, FakeIdErrorListener failureCallback) {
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
        // Both values are stored before the success listener is checked, so they are saved even
        // when no listener was given.
        UserInfoStore.putStrings(context, "access_token", data.optString("access_token"), "open_id", data.optString("open_id"));
        if (successCallback != null) {
          successCallback.onResult(1);
        }
      } else {
        // Mapping: 1003 counts as result 2 rather than a failure, 1006 passes through, 1016
        // becomes 117, and any other code, or a missing one read as 0, becomes 1000.
        switch (result.optInt("error_code")) {
          case 1002: {
            // 1002 reaches the failure listener as 115 with this exact message, otherwise as
            // 1000.
            if (failureCallback != null) {
              failureCallback.onFailure(result.optString("message").equals("invalid \"app_token\"") ? 115 : 1000);
            }
            break;
          }
          case 1003: {
            // Error 1003 goes to the success listener with 2, next to the normal result 1; nothing
            // is stored on this path.
            if (successCallback != null) {
                successCallback.onResult(2);
            }
            break;
          }
          case 1006: {
            if (failureCallback != null) {
              failureCallback.onFailure(1006);
            }
            break;
          }
          case 1016: {
            if (failureCallback != null) {
              failureCallback.onFailure(117);
            }
            break;
          }
          default: {
            if (failureCallback != null) {
              failureCallback.onFailure(1000);
            }
            break;
          }
        }

      }
    } catch (JSONException e) {
      // An unparseable body prints the exception; nothing is stored and no listener runs.
      e.printStackTrace();
    }
  }
}

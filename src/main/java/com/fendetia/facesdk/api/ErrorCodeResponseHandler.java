/*
 * Turns a SecureEmailChecker reply into callbacks. Status 200 passes the data object, possibly
 * null, to the success listener. Otherwise error_code is translated into a client code for the
 * fail listener.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class ErrorCodeResponseHandler implements StringResponseListener {
  final SecureEmailChecker request;
  final SecureEmailCheckListener successCallback;
  final SecureEmailCheckFailListener failureCallback;
  
  ErrorCodeResponseHandler(SecureEmailChecker request, SecureEmailCheckListener successCallback, SecureEmailCheckFailListener failureCallback) {
    this.request = request;
    this.successCallback = successCallback;
    this.failureCallback = failureCallback;
  }
  
  @Override
  public void onResponse(String response) {
    try {
      final JSONObject result = new JSONObject(response);
      if (result.optInt("status") == 200) {
        final JSONObject data = result.optJSONObject("data");
        if (successCallback != null) {
          successCallback.onSuccess(data);
        }
      } else {
        // Translation: 1006 and 1011 pass through unchanged, 1016 becomes 117, 1002 depends on the
        // message, and anything else becomes 1000, including a missing error_code, which optInt
        // reads as 0.
        switch (result.optInt("error_code")) {
          case 1002: {
            // Error 1002 with any other message is reported as 1000.
            if (failureCallback != null) {
              // For example, error_code 1002 with the exact message invalid "app_token" yields
              // 115.
              failureCallback.onFailure(result.optString("message").equals("invalid \"app_token\"") ? 115 : 1000);
            }
            break;
          }
          case 1006: {
            if (failureCallback != null) {
              failureCallback.onFailure(1006);
            }
            break;
          }
          case 1011: {
            if (failureCallback != null) {
              failureCallback.onFailure(1011);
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
      // A malformed body is printed, and no listener is called.
      e.printStackTrace();
    }
  }
}

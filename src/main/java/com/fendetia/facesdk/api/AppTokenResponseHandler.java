/*
 * Parses the token reply as JSON. Status 200 passes the data object to the success callback. Any
 * other status logs a hint for two specific messages and then reports onFailure.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class AppTokenResponseHandler implements StringResponseListener {
  final AppTokenRequest request;
  final AppTokenSuccessCallback successCallback;
  final AppTokenFailureCallback failureCallback;
  
  AppTokenResponseHandler(AppTokenRequest request, AppTokenSuccessCallback successCallback, AppTokenFailureCallback failureCallback) {
    this.request = request;
    this.successCallback = successCallback;
    this.failureCallback = failureCallback;
  }
  
  @Override
  public void onResponse(String response) {
    try {
      final JSONObject result = new JSONObject(response);
      // optInt reads a missing status as 0, so such a reply takes the failure branch.
      if (result.optInt("status") == 200) {
        if (successCallback != null) {
          successCallback.onAppToken(result.optJSONObject("data"));
        }
      } else {
        // Both message checks are exact string matches, so a differently worded message logs no
        // hint but still reaches onFailure.
        if (result.optString("message").equals("invalid \"android_key\"")) {
        	Logger.logError("请检查应用MD5签名是否有误");
        }
        if (result.optString("message").equals("invalid \"android_package\"")) {
        	Logger.logError("请检查应用包名是否跟在示例开发者后台填写的一致");
        }
        if (failureCallback != null) {
          failureCallback.onFailure();
        }
      }
    } catch (JSONException ignored) {
      // A body that is not valid JSON only prints the exception, and neither callback runs.
      ignored.printStackTrace();
    }
  }
}

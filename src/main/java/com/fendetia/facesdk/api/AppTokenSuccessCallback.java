/*
 * Receives the data object of a status-200 token reply, which is null when that field is absent.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface AppTokenSuccessCallback {
  void onAppToken(JSONObject result);
}

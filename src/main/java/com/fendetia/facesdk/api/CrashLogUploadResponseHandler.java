/*
 * Turns the raw reply string of a crash-log upload into a JSONObject for the upload listener.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes any parsed JSON reply to the callback without checking status. Only replies that fail to
 * parse are dropped.
 */
class CrashLogUploadResponseHandler implements StringResponseListener {
  final CrashLogUploader request;
  final CrashLogUploadListener callback;
  
  CrashLogUploadResponseHandler(CrashLogUploader request, CrashLogUploadListener callback) {
    this.request = request;
    this.callback = callback;
  }
  
  @Override
  public void onResponse(final String response) {
    try {
      // A reply that is not JSON throws here and its stack trace is printed, so the callback never
      // runs for it.
      final JSONObject result = new JSONObject(response);
      // A null callback is allowed; the parsed reply is then discarded.
      if (callback != null) {
        callback.onSuccess(result);
      }
    } catch (JSONException ignored) {
      ignored.printStackTrace();
    }
  }
}

package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transport failure of the active-log request is reported in the same JSON shape as a server error
 * reply.
 */
class JsonFailureHandler implements ErrorCallback {
   final ActiveLogRequest session;
   final ActiveLogCallback errorCallback;

   JsonFailureHandler(ActiveLogRequest request, ActiveLogCallback errorCallback) {
       this.session = request;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onError() {
       try {
           JSONObject error = new JSONObject("{error_code: 1000}");
           if (this.errorCallback != null) {
               this.errorCallback.onActiveLog(error);
           }
       } catch (JSONException e) {
           e.printStackTrace();
       }

   }
}

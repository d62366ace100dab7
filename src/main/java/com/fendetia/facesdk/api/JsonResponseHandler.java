package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Active-log reply handler: status 200 hands the parsed reply to the success callback; any other
 * status passes it to the error callback.
 */
class JsonResponseHandler implements StringResponseListener {
   final ActiveLogRequest session;
   final ActiveLogSuccessCallback callback;
   final ActiveLogCallback errorCallback;

   JsonResponseHandler(ActiveLogRequest request, ActiveLogSuccessCallback callback, ActiveLogCallback errorCallback) {
       this.session = request;
       this.callback = callback;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json = new JSONObject(response);
           if (json.optInt("status") == 200) {
               if (this.callback != null) {
                   this.callback.onActiveLogSuccess(json);
               }
           } else if (this.errorCallback != null) {
               this.errorCallback.onActiveLog(json);
           }
       } catch (JSONException e) {
           // A reply that is not valid JSON is only logged.
           e.printStackTrace();
       }

   }
}

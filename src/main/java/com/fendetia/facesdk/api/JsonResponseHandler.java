package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Active-log reply handler: hands the parsed reply to the callback whatever its status; there is
 * no error path.
 */
class JsonResponseHandler implements StringResponseListener {
   final ActiveLogRequest session;
   final ActiveLogSuccessCallback callback;

   JsonResponseHandler(ActiveLogRequest request, ActiveLogSuccessCallback callback) {
       this.session = request;
       this.callback = callback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json = new JSONObject(response);
           if (this.callback != null) {
               this.callback.onActiveLogSuccess(json);
           }
       } catch (JSONException e) {
           // A reply that is not valid JSON is only logged.
           e.printStackTrace();
       }

   }
}

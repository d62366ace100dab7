package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Experience-log reply handler: passes the parsed reply to the callback regardless of status;
 * there is no error path.
 */
class JsonCallbackResponseHandler implements StringResponseListener {
   final ExperienceLogSuccessCallback callback;
   final ExperienceLogRequest session;

   JsonCallbackResponseHandler(ExperienceLogRequest request, ExperienceLogSuccessCallback callback) {
       this.session = request;
       this.callback = callback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json = new JSONObject(response);
           if (this.callback != null) {
               this.callback.onExperienceLogSuccess(json);
           }
       } catch (JSONException e) {
           // Unparsable replies are only logged.
           e.printStackTrace();
       }

   }
}

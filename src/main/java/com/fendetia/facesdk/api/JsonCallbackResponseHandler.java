/*
 * Bridges the experience-log request's string reply to its two callbacks, handing over the entire
 * parsed JSON rather than a mapped code or only the data field.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Experience-log reply handler: status 200 hands the parsed reply to the success callback; any
 * other status passes it to the error callback.
 */
class JsonCallbackResponseHandler implements StringResponseListener {
   final ExperienceLogSuccessCallback callback;
   final ExperienceLogRequest session;
   final ExperienceLogCallback errorCallback;

   JsonCallbackResponseHandler(ExperienceLogRequest request, ExperienceLogSuccessCallback callback, ExperienceLogCallback errorCallback) {
       this.session = request;
       this.callback = callback;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           // Parsing happens before either callback is chosen, so a body that is not JSON reaches
           // neither callback and is only logged.
           JSONObject json = new JSONObject(response);
           if (json.optInt("status") == 200) {
               // A null success callback drops a 200 reply; the reply is not redirected to the
               // error callback.
               if (this.callback != null) {
                   this.callback.onExperienceLogSuccess(json);
               }
           } else if (this.errorCallback != null) {
               this.errorCallback.onExperienceLog(json);
           }
       } catch (JSONException e) {
           e.printStackTrace();
       }

   }
}

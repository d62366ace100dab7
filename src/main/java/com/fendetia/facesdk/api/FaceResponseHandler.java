/*
 * Parses the reply to AccessTokenRequest. Status 200 passes the data object to the object
 * callback. Otherwise, error codes 1011 and 1016 pass through unchanged and every other code
 * becomes 1000. Unlike the token-based listeners, this handler does not renumber 1016 to 117.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class FaceResponseHandler implements StringResponseListener {
   final CodeCallback errorCallback;
   final AccessTokenRequest session;
   final ObjectCallback dataCallback;

   FaceResponseHandler(AccessTokenRequest request, ObjectCallback dataCallback, CodeCallback errorCallback) {
       this.session = request;
       this.dataCallback = dataCallback;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json;
           switch((json = new JSONObject(response)).optInt("status")) {
               case 200:
                   if (this.dataCallback != null) {
                       // optJSONObject gives null when data is missing or is not an object, and
                       // that null reaches the callback.
                       this.dataCallback.onObject(json.optJSONObject("data"));
                       return;
                   }
                   break;
               default:
                   switch(json.optInt("error_code")) {
                       case 1011:
                           if (this.errorCallback != null) {
                               this.errorCallback.onCode(1011);
                               return;
                           }
                           break;
                       case 1016:
                           if (this.errorCallback != null) {
                               this.errorCallback.onCode(1016);
                               return;
                           }
                           break;
                       default:
                           if (this.errorCallback != null) {
                               this.errorCallback.onCode(1000);
                               return;
                           }
                   }
           }
       } catch (JSONException e) {
           // A body that is not JSON is logged and neither callback runs, so the caller gets no
           // answer for this request.
           e.printStackTrace();
       }

   }
}

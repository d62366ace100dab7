/*
 * Routes the face-verification reply. Status 200 hands the data object to the success callback,
 * and any other status hands the whole parsed reply to the failure callback without mapping its
 * code.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class FaceVerifyResponseListener implements StringResponseListener {
   final FaceVerifyFailureCallback errorCallback;
   final FaceVerifySuccessCallback dataCallback;
   final FaceVerifier session;

   FaceVerifyResponseListener(FaceVerifier verifier, FaceVerifySuccessCallback dataCallback, FaceVerifyFailureCallback errorCallback) {
       this.session = verifier;
       this.dataCallback = dataCallback;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json;
           // A reply lacking status reads as 0 through optInt and is treated as a failure.
           if ((json = new JSONObject(response)).optInt("status") == 200) {
               JSONObject data = json.optJSONObject("data");
               if (this.dataCallback != null) {
                   this.dataCallback.onSuccess(data);
                   return;
               }
           } else if (this.errorCallback != null) {
               this.errorCallback.onError(json);
               return;
           }
       } catch (JSONException e) {
           // Malformed JSON is only logged, and neither callback fires.
           e.printStackTrace();
       }

   }
}

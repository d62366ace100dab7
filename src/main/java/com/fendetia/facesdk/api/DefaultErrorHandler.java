/*
 * Reports a transport failure of the account-thaw request as a JSON object holding error_code
 * 1000. This is the same shape DataResponseHandler forwards for server errors, so one callback
 * handles both.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class DefaultErrorHandler implements ErrorCallback {
   final ReauthErrorCallback errorCallback;
   final ThawAccountRequester session;

   DefaultErrorHandler(ThawAccountRequester requester, ReauthErrorCallback errorCallback) {
       this.session = requester;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onError() {
       try {
           JSONObject error = new JSONObject("{error_code: 1000}");
           if (this.errorCallback != null) {
               this.errorCallback.onError(error);
           }
       } catch (JSONException e) {
           e.printStackTrace();
       }

   }
}

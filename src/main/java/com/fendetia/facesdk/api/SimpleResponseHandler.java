/*
 * Routes the SDK update-check reply. Status 200 gives the whole parsed JSON to the success
 * listener. Any other status calls onFailure with no details, so the server's error code is
 * dropped.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class SimpleResponseHandler implements StringResponseListener {
   final SdkUpdateErrorListener failureCallback;
   final SdkUpdateListener successCallback;
   final SdkUpdateChecker session;

   SimpleResponseHandler(SdkUpdateChecker checker, SdkUpdateListener successCallback, SdkUpdateErrorListener failureCallback) {
       this.session = checker;
       this.successCallback = successCallback;
       this.failureCallback = failureCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json;
           if ((json = new JSONObject(response)).optInt("status") == 200) {
               if (this.successCallback != null) {
                   this.successCallback.onSuccess(json);
                   return;
               }
           } else if (this.failureCallback != null) {
               this.failureCallback.onFailure();
               return;
           }
       } catch (JSONException e) {
           // A body that is not JSON is only logged, and neither listener hears about it.
           e.printStackTrace();
       }

   }
}

/*
 * Parses the secure-email verification reply and routes it. Status 200 passes the data object to
 * the success listener, and any other status maps error_code to an integer for the error listener.
 * Codes 1006 and 1011 pass through unchanged, 1016 becomes 117, 1002 becomes 115 or 1000 depending
 * on the message, and anything else becomes 1000. A missing listener leaves that outcome
 * unreported.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class AccessTokenResponseHandler implements StringResponseListener {
   final SecureEmailVerifyListener successCallback;
   final SecureEmailVerifyErrorListener errorCallback;
   final SecureEmailVerifyRequester session;

   AccessTokenResponseHandler(SecureEmailVerifyRequester requester, SecureEmailVerifyListener successCallback, SecureEmailVerifyErrorListener errorCallback) {
       this.session = requester;
       this.successCallback = successCallback;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json;
           // optInt yields 0 when status is absent or not numeric, so such replies fall into the
           // error branch.
           switch((json = new JSONObject(response)).optInt("status")) {
               case 200:
                   // data is null if the reply has no data object, and that null is passed on as
                   // it is.
                   JSONObject data = json.optJSONObject("data");
                   if (this.successCallback != null) {
                       this.successCallback.onSuccess(data);
                       return;
                   }
                   break;
               default:
                   switch(json.optInt("error_code")) {
                       case 1002:
                           // A 1002 with any other message is reported as 1000.
                           if (this.errorCallback != null) {
                               // The message comparison is exact and case-sensitive, so extra
                               // spaces or different quoting fall through to 1000.
                               this.errorCallback.onFailure(json.optString("message").equals("invalid \"app_token\"") ? 115 : 1000);
                               return;
                           }
                           break;
                       case 1006:
                           if (this.errorCallback != null) {
                               this.errorCallback.onFailure(1006);
                               return;
                           }
                           break;
                       case 1011:
                           if (this.errorCallback != null) {
                               this.errorCallback.onFailure(1011);
                               return;
                           }
                           break;
                       case 1016:
                           if (this.errorCallback != null) {
                               this.errorCallback.onFailure(117);
                               return;
                           }
                           break;
                       default:
                           if (this.errorCallback != null) {
                               this.errorCallback.onFailure(1000);
                               return;
                           }
                   }
           }
       } catch (JSONException e) {
           // A reply that is not valid JSON is only logged, and neither listener is called.
           e.printStackTrace();
       }

   }
}

/*
 * Interprets the uid-authorisation reply and stores a granted access token. A 200 with
 * data.authorized true saves data.access_token and the top-level access_token_expired, then
 * reports 1. A 200 with authorized false, or error_code 1003, reports 2 through the success
 * callback. Other error codes go to the failure callback: 1002 as 115 or 1000 depending on the
 * message, 1006 unchanged, 1016 as 117, and the rest as 1000.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class UidAuthResponseListener implements StringResponseListener {
   final UidAuthSuccessCallback successCallback;
   final UidAuthFailureCallback errorCallback;
   final Context context;
   final UidAuthorizer session;

   UidAuthResponseListener(UidAuthorizer authorizer, Context context, UidAuthSuccessCallback successCallback, UidAuthFailureCallback errorCallback) {
       this.session = authorizer;
       this.context = context;
       this.successCallback = successCallback;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json;
           switch((json = new JSONObject(response)).optInt("status")) {
               case 200:
                   JSONObject data = json.optJSONObject("data");
                   // A reply without a data object is reported as 1000.
                   if (data == null) {
                       if (this.errorCallback != null) {
                           this.errorCallback.onError(1000);
                       }
                       return;
                   }
                   // A missing authorized field reads as false, so such a reply reports 2 and
                   // stores nothing.
                   if (data.optBoolean("authorized")) {
                       // The token and expiry are saved before the callback and whether or not one
                       // is set. The expiry is read from the top level, not from data.
                       String[] tokenEntry = new String[]{"access_token", data.optString("access_token")};
                       UserInfoStore.putStrings(this.context, tokenEntry);
                       UserInfoStore.putInt(this.context, "access_token_expired", json.optInt("access_token_expired"));
                       if (this.successCallback != null) {
                           this.successCallback.onSuccess(1);
                           return;
                       }
                   } else if (this.successCallback != null) {
                       this.successCallback.onSuccess(2);
                       return;
                   }
                   break;
               default:
                   switch(json.optInt("error_code")) {
                       case 1002:
                           // A 1002 with any other message is reported as 1000.
                           if (this.errorCallback != null) {
                               // For example, a 1002 whose message is exactly invalid "app_token"
                               // reports 115. This listener has no access-token case and clears
                               // nothing.
                               this.errorCallback.onError(json.optString("message").equals("invalid \"app_token\"") ? 115 : 1000);
                               return;
                           }
                           break;
                       case 1003:
                           // Error 1003 is answered through the success callback with the same 2
                           // as an unauthorised 200, not as a failure.
                           if (this.successCallback != null) {
                               this.successCallback.onSuccess(2);
                               return;
                           }
                           break;
                       case 1006:
                           if (this.errorCallback != null) {
                               this.errorCallback.onError(1006);
                               return;
                           }
                           break;
                       case 1016:
                           if (this.errorCallback != null) {
                               this.errorCallback.onError(117);
                               return;
                           }
                           break;
                       default:
                           if (this.errorCallback != null) {
                               this.errorCallback.onError(1000);
                               return;
                           }
                   }
           }
       } catch (JSONException e) {
           // Malformed JSON is only logged, and no callback is called.
           e.printStackTrace();
       }

   }
}

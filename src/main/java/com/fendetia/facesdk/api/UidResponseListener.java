/*
 * Handles the UidFetcher reply and keeps the stored token entries in step with it. Status 200
 * saves the returned access_token_expired and reports 200. Other statuses map error_code to an
 * integer for the failure callback. A 1002 with the access-token message, or a 1007, erases
 * access_token and access_token_expired from UserInfoStore before reporting. Among the listeners
 * here, only this one passes 1014 through as its own code.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class UidResponseListener implements StringResponseListener {
   final UidSuccessCallback successCallback;
   final UidFetcher session;
   final UidFailureCallback errorCallback;
   final Context context;

   UidResponseListener(UidFetcher fetcher, Context context, UidSuccessCallback successCallback, UidFailureCallback errorCallback) {
       this.session = fetcher;
       this.context = context;
       this.successCallback = successCallback;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json;
           // optInt returns 0 for a missing status, which routes the reply to the error switch.
           switch((json = new JSONObject(response)).optInt("status")) {
               case 200:
                   // The expiry is written before the callback and even if none is registered; a
                   // missing field becomes 0.
                   UserInfoStore.putInt(this.context, "access_token_expired", json.optInt("access_token_expired"));
                   if (this.successCallback != null) {
                       this.successCallback.onSuccess(200);
                       return;
                   }
                   break;
               default:
                   switch(json.optInt("error_code")) {
                       case 1002:
                           // Store changes on the error side happen only inside this check, so
                           // with no failure callback the token keys remain.
                           if (this.errorCallback != null) {
                               // Example: the message invalid "access_token" erases both keys and
                               // reports 116, while invalid "app_token" reports 115 and keeps the
                               // stored token.
                               if (json.optString("message").equals("invalid \"access_token\"")) {
                                   UserInfoStore.removeKeys(this.context, new String[]{"access_token", "access_token_expired"});
                                   this.errorCallback.onError(116);
                                   return;
                               }

                               // A 1002 with any other message is reported as 1000.
                               this.errorCallback.onError(json.optString("message").equals("invalid \"app_token\"") ? 115 : 1000);
                               return;
                           }
                           break;
                       case 1006:
                           if (this.errorCallback != null) {
                               this.errorCallback.onError(1006);
                               return;
                           }
                           break;
                       case 1007:
                           if (this.errorCallback != null) {
                               UserInfoStore.removeKeys(this.context, new String[]{"access_token", "access_token_expired"});
                               this.errorCallback.onError(1007);
                               return;
                           }
                           break;
                       case 1014:
                           // 1014 is forwarded unchanged, like 1006 and 1007; only 1016 is
                           // renumbered, to 117.
                           if (this.errorCallback != null) {
                               this.errorCallback.onError(1014);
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
           // A body that is not JSON is logged: no callback fires and nothing is stored or
           // removed.
           e.printStackTrace();
       }

   }
}

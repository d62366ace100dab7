/*
 * Handles the UserInfoFetcher reply and keeps UserInfoStore's token entries consistent with it.
 * Status 200 stores access_token_expired and reports 200. Other statuses map error_code to an
 * integer for the failure callback. A 1002 carrying the access-token message, or a 1007, removes
 * access_token and access_token_expired before reporting, and 1016 is reported as 117.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseListener implements StringResponseListener {
   final UserInfoFailureCallback errorCallback;
   final UserInfoSuccessCallback successCallback;
   final UserInfoFetcher session;
   final Context context;

   UserInfoResponseListener(UserInfoFetcher fetcher, Context context, UserInfoSuccessCallback successCallback, UserInfoFailureCallback errorCallback) {
       this.session = fetcher;
       this.context = context;
       this.successCallback = successCallback;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json;
           // keys is used by the two branches that erase the token entries and is assigned only
           // there.
           String[] keys;
           switch((json = new JSONObject(response)).optInt("status")) {
               case 200:
                   // This is written before the success callback runs and whether or not one is
                   // set; an absent field is stored as 0.
                   UserInfoStore.putInt(this.context, "access_token_expired", json.optInt("access_token_expired"));
                   if (this.successCallback != null) {
                       this.successCallback.onSuccess(200);
                       return;
                   }
                   break;
               default:
                   switch(json.optInt("error_code")) {
                       case 1002:
                           // The token keys are erased only inside this null check, so with no
                           // failure callback they are kept.
                           if (this.errorCallback != null) {
                               // Example: the message invalid "access_token" gives 116 with both
                               // keys erased, while invalid "app_token" gives 115 and leaves the
                               // stored token in place.
                               if (json.optString("message").equals("invalid \"access_token\"")) {
                                   keys = new String[]{"access_token", "access_token_expired"};
                                   UserInfoStore.removeKeys(this.context, keys);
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
                               // 1007 erases the token regardless of the message text, unlike
                               // 1002.
                               keys = new String[]{"access_token", "access_token_expired"};
                               UserInfoStore.removeKeys(this.context, keys);
                               this.errorCallback.onError(1007);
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
           // Malformed replies are only logged: no callback fires and the store is unchanged.
           e.printStackTrace();
       }

   }
}

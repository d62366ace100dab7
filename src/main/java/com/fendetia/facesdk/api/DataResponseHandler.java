/*
 * Routes the account-thaw reply. Status 200 passes the data object to the unfreeze callback, and
 * any other status hands the whole parsed reply, error_code included, to the reauth error
 * callback.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class DataResponseHandler implements StringResponseListener {
   final ReauthErrorCallback failureCallback;
   final UnfreezeCallback dataCallback;
   final ThawAccountRequester session;

   DataResponseHandler(ThawAccountRequester requester, UnfreezeCallback dataCallback, ReauthErrorCallback failureCallback) {
       this.session = requester;
       this.dataCallback = dataCallback;
       this.failureCallback = failureCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json;
           if ((json = new JSONObject(response)).optInt("status") == 200) {
               JSONObject data = json.optJSONObject("data");
               if (this.dataCallback != null) {
                   this.dataCallback.onSuccess(data);
                   return;
               }
           } else if (this.failureCallback != null) {
               // The full JSON is passed rather than a mapped code, in the same shape
               // DefaultErrorHandler builds for transport failures.
               this.failureCallback.onError(json);
               return;
           }
       } catch (JSONException e) {
           e.printStackTrace();
       }

   }
}

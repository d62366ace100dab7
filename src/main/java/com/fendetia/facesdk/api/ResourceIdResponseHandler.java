/*
 * Handles the attributes reply. On success it stores the returned resource_id in UserInfoStore and
 * passes the data object to the success callback. Otherwise it maps error_code to 1006, 1016 or
 * 1000 for the error callback.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class ResourceIdResponseHandler implements StringResponseListener {
   final AttributesCallback successCallback;
   final AttributesRequest session;
   final AttributesErrorCallback errorCallback;
   final Context context;

   ResourceIdResponseHandler(AttributesRequest request, Context context, AttributesCallback successCallback, AttributesErrorCallback errorCallback) {
       this.session = request;
       this.context = context;
       this.successCallback = successCallback;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onResponse(String response) {
       try {
           JSONObject json = new JSONObject(response);
           // Success needs both status 200 and a non-empty data field. A 200 with no data goes to
           // the error branch and, lacking error_code, reports 1000.
           if (json.optInt("status") == 200 && !json.optString("data").equals("")) {
               // The id is saved before any callback runs.
               UserInfoStore.putStrings(this.context,
                       new String[]{"resource_id", json.optJSONObject("data").optString("resource_id")});
               if (this.successCallback != null) {
                   this.successCallback.onAttributes(json.optJSONObject("data"));
               } else if (this.errorCallback != null) {
                   this.errorCallback.onAttributesError(1000);
               }
           } else if (this.errorCallback != null) {
               switch(json.optInt("error_code")) {
                   case 1006:
                       this.errorCallback.onAttributesError(1006);
                       break;
                   case 1016:
                       this.errorCallback.onAttributesError(1016);
                       break;
                   default:
                       this.errorCallback.onAttributesError(1000);
                       break;
               }
           }
       } catch (JSONException e) {
           e.printStackTrace();
       }

   }
}

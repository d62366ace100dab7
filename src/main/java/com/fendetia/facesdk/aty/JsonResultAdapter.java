/*
 * Token success callback that passes the JSON result, converted to a string, to the activity's
 * onFaceCaptured.
 */
package com.fendetia.facesdk.aty;

import org.json.JSONObject;

import com.fendetia.facesdk.api.TokenSuccessCallback;

 class JsonResultAdapter implements TokenSuccessCallback {
     final FaceRegistReadyListener owner;

     JsonResultAdapter(FaceRegistReadyListener owner) {
         this.owner = owner;
     }

     @Override
     public void onSuccess(JSONObject result) {
         // A null result arrives there as the text "null".
         owner.activity.onFaceCaptured(String.valueOf(result));
     }
 }

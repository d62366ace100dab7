/*
 * Token request failure callback that passes the status code unchanged to the registration
 * activity's onNetworkError.
 */
package com.fendetia.facesdk.aty;

import com.fendetia.facesdk.api.TokenFailureCallback;

 class ErrorCodeAdapter implements TokenFailureCallback {
     final FaceRegistReadyListener owner;

     ErrorCodeAdapter(FaceRegistReadyListener owner) {
         this.owner = owner;
     }

     @Override
     public void onError(int statusCode) {

    	 owner.activity.onNetworkError(statusCode);
         
     }
 }

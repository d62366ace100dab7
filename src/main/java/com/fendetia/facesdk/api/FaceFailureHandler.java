/*
 * Reports a transport failure of AccessTokenRequest to its code callback as 1000, the fallback
 * code FaceResponseHandler also uses.
 */
package com.fendetia.facesdk.api;

class FaceFailureHandler implements ErrorCallback {
   final CodeCallback errorCallback;
   final AccessTokenRequest session;

   FaceFailureHandler(AccessTokenRequest request, CodeCallback errorCallback) {
       this.session = request;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onError() {
       if (this.errorCallback != null) {
           this.errorCallback.onCode(1000);
       }

   }
}

/*
 * Reports a transport failure of BehaviorRequest as code 1000 to the error-code callback, the same
 * fallback TokenRetryResponseHandler uses for unrecognised server codes.
 */
package com.fendetia.facesdk.api;

class TokenRetryFailureHandler implements ErrorCallback {
   final BehaviorErrorCodeCallback errorCallback;
   final BehaviorRequest session;

   TokenRetryFailureHandler(BehaviorRequest request, BehaviorErrorCodeCallback errorCallback) {
       this.session = request;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onError() {
       if (this.errorCallback != null) {
           this.errorCallback.onBehaviorError(1000);
       }

   }
}

/*
 * Reports a transport failure of UidAuthorizer to the failure callback as code 1000, the fallback
 * UidAuthResponseListener also sends for unrecognised replies.
 */
package com.fendetia.facesdk.api;

class UidAuthErrorListener implements ErrorCallback {
   final UidAuthFailureCallback errorCallback;
   final UidAuthorizer session;

   UidAuthErrorListener(UidAuthorizer authorizer, UidAuthFailureCallback errorCallback) {
       this.session = authorizer;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onError() {
       if (this.errorCallback != null) {
           this.errorCallback.onError(1000);
       }

   }
}

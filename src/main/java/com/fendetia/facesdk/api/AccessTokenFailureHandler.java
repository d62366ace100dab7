/*
 * Reports a transport failure of the secure-email verification request to its error listener as
 * code 1000, the code AccessTokenResponseHandler also uses for unrecognised server errors.
 */
package com.fendetia.facesdk.api;

class AccessTokenFailureHandler implements ErrorCallback {
   final SecureEmailVerifyErrorListener errorCallback;
   final SecureEmailVerifyRequester session;

   AccessTokenFailureHandler(SecureEmailVerifyRequester requester, SecureEmailVerifyErrorListener errorCallback) {
       this.session = requester;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onError() {
       if (this.errorCallback != null) {
           this.errorCallback.onFailure(1000);
       }

   }
}

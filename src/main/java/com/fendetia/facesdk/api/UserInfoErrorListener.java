/*
 * Reports a transport failure of UserInfoFetcher as code 1000 to the failure callback, the
 * fallback UserInfoResponseListener also uses for unknown codes.
 */
package com.fendetia.facesdk.api;

class UserInfoErrorListener implements ErrorCallback {
   final UserInfoFailureCallback errorCallback;
   final UserInfoFetcher session;

   UserInfoErrorListener(UserInfoFetcher fetcher, UserInfoFailureCallback errorCallback) {
       this.session = fetcher;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onError() {
       if (this.errorCallback != null) {
           this.errorCallback.onError(1000);
       }

   }
}

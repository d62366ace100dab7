/*
 * Reports a transport failure of UidFetcher as code 1000 to the failure callback, the same
 * fallback used by UidResponseListener.
 */
package com.fendetia.facesdk.api;

class UidErrorListener implements ErrorCallback {
   final UidFailureCallback errorCallback;
   final UidFetcher session;

   UidErrorListener(UidFetcher fetcher, UidFailureCallback errorCallback) {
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

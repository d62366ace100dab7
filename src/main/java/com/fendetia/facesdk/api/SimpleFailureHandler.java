/*
 * Reports a transport failure of the SDK update check through the same argument-less onFailure
 * that SimpleResponseHandler uses for non-200 replies.
 */
package com.fendetia.facesdk.api;

class SimpleFailureHandler implements ErrorCallback {
   final SdkUpdateErrorListener failureCallback;
   final SdkUpdateChecker session;

   SimpleFailureHandler(SdkUpdateChecker checker, SdkUpdateErrorListener failureCallback) {
       this.session = checker;
       this.failureCallback = failureCallback;
   }

   @Override
   public void onError() {
       if (this.failureCallback != null) {
           this.failureCallback.onFailure();
       }

   }
}

/*
 * Error handler for AppTokenRequest that forwards an error to AppTokenFailureCallback.onFailure,
 * which carries no detail about what failed.
 */
package com.fendetia.facesdk.api;

class AppTokenErrorHandler implements ErrorCallback {
  final AppTokenRequest request;
  final AppTokenFailureCallback failureCallback;
  
  AppTokenErrorHandler(AppTokenRequest request, AppTokenFailureCallback failureCallback) {
    this.request = request;
    this.failureCallback = failureCallback;
  }
  
  @Override
  public void onError() {
    // When no failure callback was supplied, the error is dropped silently.
    if (failureCallback != null) {
      failureCallback.onFailure();
    }
  }
}

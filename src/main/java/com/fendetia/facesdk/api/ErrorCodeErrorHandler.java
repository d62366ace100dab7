/*
 * Maps any error for a SecureEmailChecker request to failure code 1000, the same code
 * ErrorCodeResponseHandler uses for server errors it does not recognise.
 */
package com.fendetia.facesdk.api;

class ErrorCodeErrorHandler implements ErrorCallback {
  final SecureEmailChecker request;
  final SecureEmailCheckFailListener failureCallback;
  
  ErrorCodeErrorHandler(SecureEmailChecker request, SecureEmailCheckFailListener failureCallback) {
    this.request = request;
    this.failureCallback = failureCallback;
  }
  
  @Override
  public void onError() {
    if (failureCallback != null) {
      failureCallback.onFailure(1000);
    }
  }
}

/*
 * Reports any error of a FakeIdFetcher request to its error listener as code 1000, and does
 * nothing when no listener is set.
 */
package com.fendetia.facesdk.api;

class LoginErrorHandler implements ErrorCallback {
  final FakeIdFetcher request;
  final FakeIdErrorListener failureCallback;
  
  LoginErrorHandler(FakeIdFetcher request, FakeIdErrorListener failureCallback) {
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

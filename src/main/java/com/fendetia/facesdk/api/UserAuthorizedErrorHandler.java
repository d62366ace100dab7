/*
 * Reports any error of a UserAuthorizedRequest as onAuthorizedError(1000), the code the response
 * handler also uses for server errors it does not list. With a null listener, nothing happens.
 */
package com.fendetia.facesdk.api;

class UserAuthorizedErrorHandler implements ErrorCallback {
  final UserAuthorizedRequest request;
  final UserAuthorizedErrorCallback failureCallback;
  
  UserAuthorizedErrorHandler(UserAuthorizedRequest request, UserAuthorizedErrorCallback failureCallback) {
    this.request = request;
    this.failureCallback = failureCallback;
  }
  
  @Override
  public void onError() {
    if (failureCallback != null) {
      failureCallback.onAuthorizedError(1000);
    }
  }
}

package com.fendetia.facesdk.api;

/**
 * Transport failures of the active-log request are ignored.
 */
class JsonFailureHandler implements ErrorCallback {
   final ActiveLogRequest session;

   JsonFailureHandler(ActiveLogRequest request) {
       this.session = request;
   }

   @Override
   public void onError() {
   }
}

/*
 * Error handler for CrashLogUploader whose onError does nothing; the stored request is never read.
 */
package com.fendetia.facesdk.api;

class NoOpErrorHandler implements ErrorCallback {
  final CrashLogUploader request;
  
  NoOpErrorHandler(CrashLogUploader request) {
    this.request = request;
  }
  
  @Override
  public void onError() {
    // no operation
  }
}

/*
 * Reports a transport failure of AttributesRequest to the attributes error callback as code 1000,
 * the fallback code ResourceIdResponseHandler uses for unrecognised replies.
 */
package com.fendetia.facesdk.api;

class ResourceIdFailureHandler implements ErrorCallback {
   final AttributesErrorCallback errorCallback;
   final AttributesRequest session;

   ResourceIdFailureHandler(AttributesRequest request, AttributesErrorCallback errorCallback) {
       this.session = request;
       this.errorCallback = errorCallback;
   }

   @Override
   public void onError() {
       if (this.errorCallback != null) {
           this.errorCallback.onAttributesError(1000);
       }

   }
}

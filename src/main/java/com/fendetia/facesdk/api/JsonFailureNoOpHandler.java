/*
 * Failure listener for ExperienceLogRequest whose onError does nothing, so transport failures
 * produce no callback.
 */
package com.fendetia.facesdk.api;

class JsonFailureNoOpHandler implements ErrorCallback {
   final ExperienceLogRequest session;

   JsonFailureNoOpHandler(ExperienceLogRequest request) {
       this.session = request;
   }

   @Override
   public void onError() {
   }
}

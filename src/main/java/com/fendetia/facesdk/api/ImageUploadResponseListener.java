/*
 * Response listener for ImageUploader whose onResponse performs no action, so the reply body is
 * discarded.
 */
package com.fendetia.facesdk.api;

class ImageUploadResponseListener implements StringResponseListener {
   final ImageUploader session;

   ImageUploadResponseListener(ImageUploader uploader) {
       this.session = uploader;
   }

   @Override
   public void onResponse(String response) {
   }
}

/*
 * Failure listener for ImageUploader whose onError does nothing, so upload transport failures are
 * ignored.
 */
package com.fendetia.facesdk.api;

class ImageUploadErrorListener implements ErrorCallback {
   final ImageUploader session;

   ImageUploadErrorListener(ImageUploader uploader) {
       this.session = uploader;
   }

   @Override
   public void onError() {
   }
}

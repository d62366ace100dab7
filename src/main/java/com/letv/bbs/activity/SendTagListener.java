/*
 * Forwards an image deletion from the image adapter to imageUploader, passing the same path and
 * position unchanged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.adapter.ImageDeleteListener;

class SendTagListener implements ImageDeleteListener {
    final SendActivity activity;

    SendTagListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(String path, int position) {
        this.activity.imageUploader.removeUpload(path, position);
    }
}

/*
 * Forwards an image delete from the grid adapter to the uploader, passing both the image url and
 * its position.
 */
package com.letv.bbs.activity;

import com.letv.bbs.adapter.ImageDeleteListener;

class LeparCommentSelectListener implements ImageDeleteListener {
    final LeparCommentActivity activity;
    LeparCommentSelectListener(LeparCommentActivity activity) {
        this.activity = activity;
    }
    @Override public void onDelete(String url, int position) {
        activity.imageUploader.removeUpload(url, position);
    }
}

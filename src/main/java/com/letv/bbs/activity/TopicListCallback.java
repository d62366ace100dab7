/*
 * Delete hook of the picture grid: passes the deleted path and its position to
 * imageUploader.removeUpload, so the upload stays in step with the grid.
 */
package com.letv.bbs.activity;

import com.letv.bbs.adapter.ImageDeleteListener;

/**
 * A picture deleted in the grid is also dropped from the upload.
 */
class TopicListCallback implements ImageDeleteListener {

    final TopicCreateActivity activity;

    TopicListCallback(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onDelete(String path, int position) {
        activity.imageUploader.removeUpload(path, position);
    }
}

/*
 * Turns upload progress, completion and failure into messages on the editor's handler, which then
 * does the view work; while the handler is null, each event is dropped.
 */
package com.letv.bbs.activity;

import com.letv.bbs.manager.UploadListener;

/**
 * Upload events go to the editor's handler, so the views change on the main thread.
 */
class TopicUploadCallback implements UploadListener {

    final TopicCreateActivity activity;

    TopicUploadCallback(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onUploadProgress(int progress) {
        // With no handler, the event is not queued anywhere, so that progress step is simply lost.
        if (activity.handler != null) {
            // The progress value travels as the message's obj, boxed to an Integer, and not in
            // arg1.
            activity.handler.obtainMessage(TopicCreateActivity.MSG_UPDATE_PROGRESS, progress).sendToTarget();
        }
    }

    @Override
    public void onUploadComplete() {
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(TopicCreateActivity.MSG_UPLOAD_SUCCESS);
        }
    }

    @Override
    public void onUploadFailed() {
        if (activity.handler != null) {
            // 5 is the editor's failure message.
            activity.handler.sendEmptyMessage(5);
        }
    }
}

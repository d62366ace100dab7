/*
 * Turns upload events into messages for SendActivity's uiHandler, which SendUploadHandler applies:
 * progress is sent as code 3 with its value, completion as 4, and failure as 5. Events are dropped
 * while uiHandler is null.
 */
package com.letv.bbs.activity;

import com.letv.bbs.manager.UploadListener;

class SendUploadCallback implements UploadListener {
    final SendActivity activity;

    SendUploadCallback(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadProgress(int progress) {
        if (this.activity.uiHandler != null) {
            this.activity.uiHandler.obtainMessage(3, progress).sendToTarget();
        }

    }

    @Override
    public void onUploadComplete() {
        if (this.activity.uiHandler != null) {
            this.activity.uiHandler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onUploadFailed() {
        if (this.activity.uiHandler != null) {
            this.activity.uiHandler.sendEmptyMessage(5);
        }

    }
}

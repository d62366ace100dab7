/*
 * Turns upload events into messages for the activity's handler: progress posts what 2 with the
 * count, completion what 3 and failure what 5, which SlideShowPostHandler renders. Events that
 * arrive while handler is null are dropped.
 */
package com.letv.bbs.activity;

import com.letv.bbs.manager.UploadListener;

class SlideShowPostUploadListener implements UploadListener {
    final SlideShowPostActivity activity;
    SlideShowPostUploadListener(SlideShowPostActivity activity){
        this.activity=activity;
    }
    @Override
    public void onUploadProgress(int count) {
        if (activity.handler != null)
            activity.handler.obtainMessage(2, count).sendToTarget();
    }

    @Override
    public void onUploadComplete() {
        if (activity.handler != null)
            activity.handler.sendEmptyMessage(3);
    }

    @Override
    public void onUploadFailed() {
        if (activity.handler != null)
            activity.handler.sendEmptyMessage(5);
    }

}

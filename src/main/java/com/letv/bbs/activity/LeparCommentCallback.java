/*
 * Relays image upload events to the comment activity's handler as messages 3 (progress, boxed in
 * obj), 4 (complete) and 5 (failed). Each event is dropped when the handler is null.
 */
package com.letv.bbs.activity;

import com.letv.bbs.manager.UploadListener;

class LeparCommentCallback implements UploadListener {
    final LeparCommentActivity activity;
    LeparCommentCallback(LeparCommentActivity activity) { this.activity = activity; }
    @Override public void onUploadProgress(int progress) {
        if (null != activity.handler)
            activity.handler.obtainMessage(3, progress).sendToTarget();
    }
    @Override public void onUploadComplete() {
        if (null != activity.handler)
            activity.handler.sendEmptyMessage(4);
    }
    @Override public void onUploadFailed() {
        if (null != activity.handler)
            activity.handler.sendEmptyMessage(5);
    }
}

/*
 * Shows the upload-failed toast, using the comment activity as context, when run.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.utils.ToastUtils;

class LeparCommentErrorToastRunnable implements Runnable {
    final LeparCommentActivity activity;
    LeparCommentErrorToastRunnable(LeparCommentActivity activity) { this.activity = activity; }
    @Override public void run() {
        ToastUtils.show(activity, R.string.leepa_upload_failed);
    }
}

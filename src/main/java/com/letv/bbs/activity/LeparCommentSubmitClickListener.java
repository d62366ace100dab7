/*
 * Has the activity refresh its upload state when the publish view is clicked.
 */
package com.letv.bbs.activity;

import android.view.View;

class LeparCommentSubmitClickListener implements View.OnClickListener {
    final LeparCommentActivity activity;
    LeparCommentSubmitClickListener(LeparCommentActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(View v) {
        activity.refreshUploadState();
    }
}

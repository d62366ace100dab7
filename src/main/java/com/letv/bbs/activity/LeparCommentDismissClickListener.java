/*
 * Cancel button of the exit dialog: it only dismisses the dialog and leaves the comment page open.
 */
package com.letv.bbs.activity;

import android.view.View;

class LeparCommentDismissClickListener implements View.OnClickListener {
    final LeparCommentActivity activity;
    LeparCommentDismissClickListener(LeparCommentActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}

/*
 * Confirm button of the exit dialog: it dismisses the dialog first, then closes the comment page.
 */
package com.letv.bbs.activity;

import android.view.View;

class LeparCommentConfirmClickListener implements View.OnClickListener {
    final LeparCommentActivity activity;
    LeparCommentConfirmClickListener(LeparCommentActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}

/*
 * Confirm action of the editor's exit dialog: it dismisses the dialog first, then finishes
 * TopicCreateActivity without setting a result.
 */
package com.letv.bbs.activity;

import android.view.View;

/**
 * Confirms leaving the editor: the dialog closes, then the screen.
 */
class TopicCancelClickListener implements View.OnClickListener {

    final TopicCreateActivity activity;

    TopicCancelClickListener(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}

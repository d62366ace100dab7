/*
 * Cancel action of the exit dialog: exitDialog closes, and TopicCreateActivity keeps running with
 * its input untouched.
 */
package com.letv.bbs.activity;

import android.view.View;

/**
 * Stays in the editor: only the exit dialog closes.
 */
class TopicDismissClickListener implements View.OnClickListener {

    final TopicCreateActivity activity;

    TopicDismissClickListener(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}

/*
 * Final step of a successful post: hides loadingContainer, then sets RESULT_OK so the caller can
 * tell a post was made, and finishes. It touches views, so it must run on the main thread.
 */
package com.letv.bbs.activity;

import android.view.View;

/**
 * Runs after the post is stored: the loading view closes and the editor returns RESULT_OK.
 */
class TopicFinishRunnable implements Runnable {

    final TopicCreateActivity activity;

    TopicFinishRunnable(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void run() {
        activity.loadingContainer.setVisibility(View.GONE);
        activity.setResult(TopicCreateActivity.RESULT_OK);
        activity.finish();
    }
}

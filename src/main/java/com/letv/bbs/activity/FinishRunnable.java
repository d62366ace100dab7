/*
 * Finishes the detail activity reached through the callback's activity field.
 * TopicPostDetailCallback posts it with a two-second delay.
 */
package com.letv.bbs.activity;

/**
 * 关闭界面任务
 */
class FinishRunnable implements Runnable {
    final TopicPostDetailCallback parent;

    FinishRunnable(final TopicPostDetailCallback callback) {
        super();
        parent = callback;
    }

    @Override
    public void run() {
        parent.activity.finish();
    }
}

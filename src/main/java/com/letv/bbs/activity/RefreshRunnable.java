/*
 * Runnable wrapper that calls the home activity's onRefresh when it runs.
 */
package com.letv.bbs.activity;

/**
 * 刷新任务，刷新回调
 */
class RefreshRunnable implements Runnable {
    final TopicHomeActivity activity;

    RefreshRunnable(final TopicHomeActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void run() {
        activity.onRefresh();
    }
}

/*
 * Implements every ProgressActionListener callback as a no-op, so passing it to WelcomeActivity2's
 * requests means completion, failure, progress and reset events are all dropped.
 */
package com.letv.bbs.test;

import com.letv.bbs.net.ProgressActionListener;
import com.lidroid.xutils.exception.HttpException;

class EmptyListener implements ProgressActionListener {
    final WelcomeActivity2 activity;

    EmptyListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }

    @Override
    public void onProgressMessage(long total, long current, boolean isUploading, String url) {
    }

    @Override
    public void onReset() {
    }
}

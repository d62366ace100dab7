/*
 * Skips the ad countdown: pending messages 0 and 1 are dropped and message 2 is sent at once.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.utils.LemeLog;

class SkipAdClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    SkipAdClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onClick(View v) {
        LemeLog.printD("WelcomeActivity", "skip AD");
        // Removing message 1 stops the countdown from re-posting itself and later sending a second
        // message 2.
        activity.handler.removeMessages(0);
        activity.handler.removeMessages(1);
        activity.handler.sendEmptyMessage(2);
    }
}

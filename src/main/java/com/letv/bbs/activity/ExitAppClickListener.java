/*
 * Quits the welcome screen on click: it logs the choice, resets the ReportDispatcher singleton for
 * the application context, then finishes WelcomeActivity.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;

class ExitAppClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    ExitAppClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onClick(View v) {
        LemeLog.printI("WelcomeActivity", "select exit app");
        // Unlike ExitAppOnClickListener, this path leaves the pression_net preference in place.
        ReportDispatcher.getInstance(activity.getApplicationContext()).reset();
        activity.finish();
    }
}

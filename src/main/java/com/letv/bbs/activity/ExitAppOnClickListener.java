/*
 * On click, exits WelcomeActivity after resetting ReportDispatcher and removing the stored
 * pression_net preference.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class ExitAppOnClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    ExitAppOnClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onClick(View v) {
        ReportDispatcher.getInstance(activity.getApplicationContext()).reset();
        // prefs is dereferenced without a null check, so it must be set before this click can
        // happen.
        activity.prefs.removeNow("pression_net");
        activity.finish();
    }
}

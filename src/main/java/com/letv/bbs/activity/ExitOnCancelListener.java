/*
 * Treats cancelling a WelcomeActivity dialog, for example with the back key, as quitting: it logs,
 * resets ReportDispatcher, drops the pression_net preference and finishes the activity.
 */
package com.letv.bbs.activity;

import android.content.DialogInterface;

import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;

class ExitOnCancelListener implements DialogInterface.OnCancelListener {

    final WelcomeActivity activity;

    ExitOnCancelListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LemeLog.printD("WelcomeActivity", "dialog back press");
        ReportDispatcher.getInstance(activity.getApplicationContext()).reset();
        // Uses the same steps, in the same order, as ExitAppOnClickListener.onClick, so cancelling
        // and pressing exit leave the same state.
        activity.prefs.removeNow("pression_net");
        activity.finish();
    }
}

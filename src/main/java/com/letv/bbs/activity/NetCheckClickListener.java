/*
 * On click, stores or clears the pression_net preference according to the dialog's checkbox, then
 * continues startup through startWelcomeFlow.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.utils.LemeLog;

class NetCheckClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    NetCheckClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog.isChecked()) {
            LemeLog.printI("WelcomeActivity", "=====isChecked===");
            activity.prefs.putStringNow("pression_net", "net");
        } else {
            activity.prefs.removeNow("pression_net");
            LemeLog.printI("WelcomeActivity", "=====unChecked===");
        }
        // Runs in both branches, and only after the preference has been written or removed.
        activity.startWelcomeFlow();
    }
}

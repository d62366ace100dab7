/*
 * Starts the AccountHelper login flow when the welcome screen's login button is tapped. It passes
 * a null state listener, so the result is picked up only when WelcomeActivity2.onResume rechecks
 * isLoggedIn.
 */
package com.letv.bbs.test;

import android.view.View;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.account.LoginStateListener;
import com.letv.bbs.utils.LemeLog;

class LoginClickListener implements View.OnClickListener {
    final WelcomeActivity2 activity;

    LoginClickListener(WelcomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LemeLog.printD("WelcomActivity", "onClick...");
        AccountHelper.getInstance(activity.getApplicationContext()).login(activity, (LoginStateListener) null);
    }
}

/*
 * On completion of an identity request, logs the value from the welcome screen's
 * userInfoManager.getIdentity. String concatenation prints "null" if that value is null, and
 * failures produce no output.
 */
package com.letv.bbs.test;

import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class IdentityListener implements ActionListener {
    final WelcomeActivity2 activity;

    IdentityListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        LemeLog.printD("WelcomActivity", "identity------>" + this.activity.userInfoManager.getIdentity());
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}

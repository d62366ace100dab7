/*
 * On completion of a send-message task, logs the tid held by the welcome screen's
 * smallStringManager at debug level. Concatenation prints "null" when it is null, and failures are
 * ignored.
 */
package com.letv.bbs.test;

import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class SendMessageListener implements ActionListener {
    final WelcomeActivity2 activity;

    SendMessageListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        LemeLog.printD("WelcomActivity", "SendMessageListener------>    " + this.activity.smallStringManager.getTid());
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}

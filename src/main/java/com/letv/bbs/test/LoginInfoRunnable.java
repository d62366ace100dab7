/*
 * Runs on a worker thread started from WelcomeActivity2.onResume. It reads the token, login name
 * and user id from AccountHelper, and hands them as one string to the activity's handler, which
 * shows them in statusText.
 */
package com.letv.bbs.test;

import android.os.Message;
import android.text.TextUtils;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.LemeLog;

class LoginInfoRunnable implements Runnable {
    final WelcomeActivity2 activity;

    LoginInfoRunnable(WelcomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String token = AccountHelper.getInstance(activity.getApplicationContext()).getToken();
        String username = AccountHelper.getInstance(activity.getApplicationContext()).getLoginName();
        String userid = AccountHelper.getInstance(activity.getApplicationContext()).getUserId();
        String msg = "token = " + token + ", username = " + username + ", userid = " + userid;
        // the token is kept out of the log
        LemeLog.printD("WelcomActivity", "onResume msg = username = " + username + ", userid = " + userid);
        if (!TextUtils.isEmpty(userid)) {
        }
        // The message's what is 0, so WelcomeHandler skips its 10001 case and only its generic
        // path logs msg and displays it.
        Message message = activity.handler.obtainMessage(0, msg);
        activity.handler.sendMessage(message);
    }
}

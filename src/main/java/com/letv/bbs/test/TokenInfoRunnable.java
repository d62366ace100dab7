/*
 * Collects the current account's token, login name and user id from AccountHelper into one info
 * string, logs the name and id, and sends the string to the activity's handler.
 */
package com.letv.bbs.test;

import android.os.Message;
import android.text.TextUtils;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.LemeLog;

class TokenInfoRunnable implements Runnable {
    final ApiDemoActivity activity;

    TokenInfoRunnable(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String token = AccountHelper.getInstance(this.activity.getApplicationContext()).getToken();
        String loginName = AccountHelper.getInstance(this.activity.getApplicationContext()).getLoginName();
        String userId = AccountHelper.getInstance(this.activity.getApplicationContext()).getUserId();
        String info = "token = " + token + ", username=" + loginName + ", userid=" + userId;
        // The token is shown on screen only, never written to the log
        LemeLog.printD("TestActivity", "onResume username=" + loginName + ", userid=" + userId);
        if(!TextUtils.isEmpty(userId)) {
            ;
        }

        // The message carries what 0 and the info string as obj; sending it through the handler
        // delivers it on the handler's thread rather than the thread running this runnable.
        Message message = this.activity.handler.obtainMessage(0, info);
        this.activity.handler.sendMessage(message);
    }
}

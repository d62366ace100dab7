/*
 * Shows each message's obj in the activity's statusText as Msg:<obj> and logs it; a message with
 * what 10001 is logged twice. LoginInfoRunnable sends what 0, which yields text such as Msg:token
 * = ..., username = ..., userid = ....
 */
package com.letv.bbs.test;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.utils.LemeLog;

class WelcomeHandler extends Handler {
    final WelcomeActivity2 activity;

    WelcomeHandler(WelcomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                LemeLog.printD("WelcomActivity", "handleMessage obj = " + msg.obj);
                break;
        }
        LemeLog.printD("WelcomActivity", "handleMessage obj = " + msg.obj);
        activity.statusText.setText("Msg:" + msg.obj);
    }
}

/*
 * After a post-reply task finishes, reads the pid from the welcome screen's smallStringManager and
 * writes it twice. It goes once through LemeLog at debug level and once through android.util.Log
 * at error level, so it also appears under an error-level filter; failures are ignored.
 */
package com.letv.bbs.test;

import android.util.Log;

import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class PostReplyListener implements ActionListener {
    final WelcomeActivity2 activity;

    PostReplyListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        String result = this.activity.smallStringManager.getPid();
        LemeLog.printD("WelcomActivity", "PostReplyListener------>    " + result);
        Log.e("WelcomActivity", "PostReplyListener--->" + result);
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}

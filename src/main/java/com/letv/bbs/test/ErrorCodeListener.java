/*
 * Prints the error codes held by the welcome screen's errorCodeManager after their load task
 * finishes. Each DataBean goes on one debug line through its toString form, and nothing happens on
 * failure or when the list is null.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.ErrorCodeBean.DataBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.Iterator;
import java.util.List;

class ErrorCodeListener implements ActionListener {
    final WelcomeActivity2 activity;

    ErrorCodeListener(WelcomeActivity2 welcomeActivity2) {
        this.activity = welcomeActivity2;
    }

    @Override
    public void onTaskFinished() {
        List list = this.activity.errorCodeManager.getErrorCodes();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                LemeLog.printD("WelcomActivity", "errorcode------>" + ((DataBean) it.next()).toString());
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}

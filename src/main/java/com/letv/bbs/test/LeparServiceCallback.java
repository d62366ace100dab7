/*
 * Logs the data of a lepar service reply on success and the exception with message on failure; no
 * further call is made.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.LeparServiceBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class LeparServiceCallback extends RequestCallBackAdapter<LeparServiceBean> {

    final ApiDemoActivity activity;

    LeparServiceCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LeparServiceBean bean) {
        // bean.data is printed through concatenation, so its own toString shapes the log line.
        LemeLog.printI("TestActivity", "LeparServiceBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "LeparServiceBean onFailure " + exception + ", var2: " + arg1);
    }
}

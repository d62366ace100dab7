/*
 * Logs the data of a lepar evaluations listing on success, and the exception with message on
 * failure, with no follow-up request.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.LeparEvaluatesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class LeparEvaluatesCallback extends RequestCallBackAdapter<LeparEvaluatesBean> {

    final ApiDemoActivity activity;

    LeparEvaluatesCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LeparEvaluatesBean bean) {
        // Only the payload is logged; the activity is never called from this callback.
        LemeLog.printI("TestActivity", "LeparEvaluatesBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "LeparEvaluatesBean onFailure " + exception + ", var2: " + arg1);
    }
}

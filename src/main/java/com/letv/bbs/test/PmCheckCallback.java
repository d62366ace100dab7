/*
 * Receives the result of a PM check request and only logs it under the TestActivity tag: the
 * bean's data on success, or the error and message on failure.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.PmCheckBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class PmCheckCallback extends RequestCallBackAdapter<PmCheckBean> {
    final ApiDemoActivity activity;

    PmCheckCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PmCheckBean bean) {
        LemeLog.printI("TestActivity", "PmCheckBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Concatenation prints a null error or message as the text null instead of throwing.
        LemeLog.printI("TestActivity", "PmCheckBean onFailure " + error + ", var2: " + msg);
    }
}

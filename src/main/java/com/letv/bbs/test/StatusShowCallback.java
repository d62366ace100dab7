/*
 * Demo listener for the status show request. Both outcomes are written to the log under the
 * TestActivity tag, and nothing else changes.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.StatusShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Logs the status that the show request returns.
 */
class StatusShowCallback extends RequestCallBackAdapter<StatusShowBean> {
    final ApiDemoActivity activity;

    StatusShowCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StatusShowBean bean) {
        // The returned status is logged through the string form of bean.data.
        LemeLog.printI("TestActivity", "testStatusShow onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testStatusShow onFailure " + error + ", var2: " + msg);
    }
}

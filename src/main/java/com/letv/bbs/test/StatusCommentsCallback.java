/*
 * Demo listener for the comments request of a status. Both outcomes are written to the log under
 * the TestActivity tag, and nothing else changes.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.StatusCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Logs the comments of a status.
 */
class StatusCommentsCallback extends RequestCallBackAdapter<StatusCommentsBean> {
    final ApiDemoActivity activity;

    StatusCommentsCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StatusCommentsBean bean) {
        // The comment list is logged through the string form of bean.data.
        LemeLog.printI("TestActivity", "testStatusComments onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testStatusComments onFailure " + error + ", var2: " + msg);
    }
}

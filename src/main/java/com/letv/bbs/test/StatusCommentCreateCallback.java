/*
 * Demo listener for a status comment request. Both outcomes are written to the log under the
 * TestActivity tag, and nothing else changes.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.StatusCommentCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Logs the outcome of a status comment creation.
 */
class StatusCommentCreateCallback extends RequestCallBackAdapter<StatusCommentCreateBean> {
    final ApiDemoActivity activity;

    StatusCommentCreateCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StatusCommentCreateBean bean) {
        // The new comment is logged through the string form of bean.data.
        LemeLog.printI("TestActivity", "testStatusCommentCreate onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The exception and message are logged together, and no retry is made.
        LemeLog.printI("TestActivity", "testStatusCommentCreate onFailure " + error + ", var2: " + msg);
    }
}

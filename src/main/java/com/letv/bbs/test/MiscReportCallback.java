/*
 * Logs the reply to a misc report request as a CommonBean, with the bean itself on success and
 * only the message on failure.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class MiscReportCallback extends RequestCallBackAdapter<CommonBean> {

    final ApiDemoActivity activity;

    MiscReportCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("TestActivity", "testMiscReport onSuccess " + bean);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        // Only arg1 is appended; the exception object is left out of the failure log.
        LemeLog.printI("TestActivity", "testMiscReport onFailure " + ", var2: " + arg1);
    }
}

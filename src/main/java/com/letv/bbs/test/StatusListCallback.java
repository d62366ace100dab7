/*
 * Demo listener for the status list request. Both outcomes are written to the log under the
 * TestActivity tag, and nothing else changes.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Logs the status list.
 */
class StatusListCallback extends RequestCallBackAdapter<StatusListBean> {
    final ApiDemoActivity activity;

    StatusListCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StatusListBean bean) {
        LemeLog.printI("TestActivity", "testStatusList onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Only logs the failure; the list request is not repeated.
        LemeLog.printI("TestActivity", "testStatusList onFailure " + error + ", var2: " + msg);
    }
}

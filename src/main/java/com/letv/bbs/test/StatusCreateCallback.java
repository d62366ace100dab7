/*
 * Demo listener for status creation that, on success, chains a show request for the new status
 * through the activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.StatusCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Logs the new status and loads it back by its id.
 */
class StatusCreateCallback extends RequestCallBackAdapter<StatusCreateBean> {
    final ApiDemoActivity activity;

    StatusCreateCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StatusCreateBean bean) {
        LemeLog.printI("TestActivity", "testStatusCreate onSuccess " + bean.data);
        // stid is read without a check, so a reply with no data throws here instead of loading.
        activity.loadStatus(bean.data.stid);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testStatusCreate onFailure " + error + ", var2: " + msg);
    }
}

/*
 * Logs the data of a recommended-activities reply on success and the exception with message on
 * failure; nothing is chained.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.RecActivitiesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class RecActivitiesCallback extends RequestCallBackAdapter<RecActivitiesBean> {

    final ApiDemoActivity activity;

    RecActivitiesCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecActivitiesBean bean) {
        // Only bean.data reaches the log; the activity reference is never read.
        LemeLog.printI("TestActivity", "RecActivitiesBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "RecActivitiesBean onFailure " + exception + ", var2: " + arg1);
    }
}

/*
 * On a successful lepar-info reply, logs the data and then submits a lepar action through the
 * activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.LeparShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class LeparInfoCallback extends RequestCallBackAdapter<LeparShowBean> {

    final ApiDemoActivity activity;

    LeparInfoCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LeparShowBean bean) {
        LemeLog.printI("TestActivity", "LeparInfoBean onSuccess " + bean.data);
        // The action is sent with fixed literal arguments; nothing from the fetched bean is passed
        // on, so it runs for any successful reply.
        activity.submitLeparAction("sampleuser", "sdfds", "sdfs", "sdfs");
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "LeparInfoBean onFailure " + exception + ", var2: " + arg1);
    }
}

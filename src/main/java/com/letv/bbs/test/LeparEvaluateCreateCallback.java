/*
 * Handles the reply to creating a lepar evaluation and immediately deletes what was created, using
 * the id the server returned.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonCreateIdBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class LeparEvaluateCreateCallback extends RequestCallBackAdapter<CommonCreateIdBean> {

    final ApiDemoActivity activity;

    LeparEvaluateCreateCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonCreateIdBean bean) {
        LemeLog.printI("TestActivity", "testLeparEvaluateCreate onSuccess " + bean.data);
        // The second log line isolates data.id, the value passed to the delete call below.
        LemeLog.printI("TestActivity", "--------- id  = " + bean.data.id);
        // Chains a delete of the newly created evaluation, so a successful create is followed at
        // once by a destroy request for the same id.
        activity.deleteLeparEvaluate(bean.data.id);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testLeparEvaluateCreate onFailure " + exception + ", var2: " + arg1);
    }
}

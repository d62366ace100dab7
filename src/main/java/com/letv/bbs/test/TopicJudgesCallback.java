/*
 * Logs the data of a topic judges listing on success and the exception with message on failure;
 * nothing is chained.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonJudgesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicJudgesCallback extends RequestCallBackAdapter<CommonJudgesBean> {

    final ApiDemoActivity activity;

    TopicJudgesCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonJudgesBean bean) {
        // Only bean.data is logged; the activity reference is never used.
        LemeLog.printI("TestActivity", "testTopicJudges onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicJudges onFailure " + exception + ", var2: " + arg1);
    }
}

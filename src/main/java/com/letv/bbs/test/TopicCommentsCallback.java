/*
 * Logs the data of a topic comments listing on success and the exception with message on failure,
 * with no follow-up.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.TopicCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicCommentsCallback extends RequestCallBackAdapter<TopicCommentsBean> {

    final ApiDemoActivity activity;

    TopicCommentsCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TopicCommentsBean bean) {
        // Prints only the payload; the activity is not called back from either handler.
        LemeLog.printI("TestActivity", "testTopicComments onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicComments onFailure " + exception + ", var2: " + arg1);
    }
}

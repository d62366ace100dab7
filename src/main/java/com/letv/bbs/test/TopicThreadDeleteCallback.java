/*
 * Logs the result of a topic thread delete request, returned as a CommonBean, on both success and
 * failure.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicThreadDeleteCallback extends RequestCallBackAdapter<CommonBean> {

    final ApiDemoActivity activity;

    TopicThreadDeleteCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        // Explicit toString prints the whole reply as the CommonBean class renders it.
        LemeLog.printI("TestActivity", "testTopicThreadDelete onSuccess " + bean.toString());
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicThreadDelete onFailure " + exception + ", var2: " + arg1);
    }
}

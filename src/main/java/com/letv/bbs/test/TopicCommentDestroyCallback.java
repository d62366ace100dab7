/*
 * Logs the result of a topic comment delete request, returned as a CommonBean, on both success and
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
class TopicCommentDestroyCallback extends RequestCallBackAdapter<CommonBean> {

    final ApiDemoActivity activity;

    TopicCommentDestroyCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        // toString is called directly on the bean, so the whole reply is rendered as that class
        // defines it.
        LemeLog.printI("TestActivity", "testTopicCommentDestory onSuccess " + bean.toString());
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicCommentDestory onFailure " + exception + ", var2: " + arg1);
    }
}

/*
 * Logs the topic details returned by a show request under the TestActivity tag, printing the
 * bean's data on success and the error with message on failure.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.TopicShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicShowCallback extends RequestCallBackAdapter<TopicShowBean> {
    final ApiDemoActivity activity;

    TopicShowCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TopicShowBean bean) {
        LemeLog.printI("TestActivity", "TopicShowBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // No follow-up request is made.
        LemeLog.printI("TestActivity", "TopicShowBean onFailure " + error + ", var2: " + msg);
    }
}

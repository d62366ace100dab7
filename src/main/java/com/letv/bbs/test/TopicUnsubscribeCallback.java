/*
 * Logs the result of unsubscribing from a topic under the TestActivity tag, mirroring the
 * subscribe callback with its own log labels.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicUnsubscribeCallback extends RequestCallBackAdapter<CommonBean> {
    final ApiDemoActivity activity;

    TopicUnsubscribeCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("TestActivity", "testTopicUnsubscribe onSuccess " + bean.toString());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Failure only logs; the activity is not notified.
        LemeLog.printI("TestActivity", "testTopicUnsubscribe onFailure " + error + ", var2: " + msg);
    }
}

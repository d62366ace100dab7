/*
 * Logs the result of unsticking a topic thread under the TestActivity tag; unlike the stick
 * callback it starts no further request.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicThreadUnstickCallback extends RequestCallBackAdapter<CommonBean> {
    final ApiDemoActivity activity;

    TopicThreadUnstickCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        // The common bean is logged through an explicit toString call.
        LemeLog.printI("TestActivity", "testTopicThreadUnstick onSuccess " + bean.toString());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testTopicThreadUnstick onFailure " + error + ", var2: " + msg);
    }
}

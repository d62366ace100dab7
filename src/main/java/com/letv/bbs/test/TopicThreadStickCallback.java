/*
 * Logs the result of sticking a topic thread and, on success, unsticks the same thread through the
 * activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicThreadStickCallback extends RequestCallBackAdapter<CommonBean> {
    final ApiDemoActivity activity;
    /**
     * Thread id kept from construction so the unstick call reuses the id given to this callback.
     */
    final String ttid;

    TopicThreadStickCallback(ApiDemoActivity activity, String ttid) {
        this.activity = activity;
        this.ttid = ttid;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("TestActivity", "testTopicThreadStick onSuccess " + bean.toString());
        this.activity.unstickTopicThread(this.ttid);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On failure no unstick is attempted.
        LemeLog.printI("TestActivity", "testTopicThreadStick onFailure " + error + ", var2: " + msg);
    }
}

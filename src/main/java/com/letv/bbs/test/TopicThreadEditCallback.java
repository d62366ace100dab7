/*
 * Logs the result of editing a topic thread and, on success, marks the same thread as a favorite
 * through the activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicThreadEditCallback extends RequestCallBackAdapter<CommonBean> {
    final ApiDemoActivity activity;
    /**
     * The edited thread's id, stored at construction because the common bean returned on success
     * is only logged.
     */
    final String ttid;

    TopicThreadEditCallback(ApiDemoActivity activity, String ttid) {
        this.activity = activity;
        this.ttid = ttid;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("TestActivity", "testTopicThreadEdit onSuccess " + bean.toString());
        this.activity.favoriteTopicThread(this.ttid);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testTopicThreadEdit onFailure " + error + ", var2: " + msg);
    }
}

/*
 * Logs a loaded topic thread and immediately submits an edit for it, reusing its ttid, subject and
 * message.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.TopicThreadShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicThreadShowCallback extends RequestCallBackAdapter<TopicThreadShowBean> {
    final ApiDemoActivity activity;

    TopicThreadShowCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TopicThreadShowBean bean) {
        LemeLog.printI("TestActivity", "TopicThreadShowBean onSuccess " + bean.data);
        // Subject and message are passed as loaded; the two trailing arguments are empty strings.
        this.activity.editTopicThread(bean.data.ttid, bean.data.subject, bean.data.message, "", "");
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "TopicThreadShowBean onFailure " + error + ", var2: " + msg);
    }
}

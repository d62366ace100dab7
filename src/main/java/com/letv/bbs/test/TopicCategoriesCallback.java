/*
 * Logs the topic categories returned by a request under the TestActivity tag, printing the bean's
 * data on success and the error with its message on failure.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.TopicCategoriesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicCategoriesCallback extends RequestCallBackAdapter<TopicCategoriesBean> {
    final ApiDemoActivity activity;

    TopicCategoriesCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TopicCategoriesBean bean) {
        // The data is only logged, not stored on the activity.
        LemeLog.printI("TestActivity", "TopicCategoriesBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "TopicCategoriesBean onFailure " + error + ", var2: " + msg);
    }
}

/*
 * Logs the result of a thread unfavorite request as a CommonBean, on both success and failure,
 * with no follow-up.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicThreadUnfavoriteCallback extends RequestCallBackAdapter<CommonBean> {

    final ApiDemoActivity activity;

    TopicThreadUnfavoriteCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        // The reply is printed via toString; no id is kept, so nothing can be chained from here.
        LemeLog.printI("TestActivity", "testTopicThreadUnfavorite onSuccess " + bean.toString());
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicThreadUnfavorite onFailure " + exception + ", var2: " + arg1);
    }
}

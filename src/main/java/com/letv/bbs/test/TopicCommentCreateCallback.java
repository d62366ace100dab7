/*
 * Handles the reply to creating a topic comment and starts the praise step on that comment by its
 * returned cid.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonCommentCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicCommentCreateCallback extends RequestCallBackAdapter<CommonCommentCreateBean> {

    final ApiDemoActivity activity;

    TopicCommentCreateCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonCommentCreateBean bean) {
        LemeLog.printI("TestActivity", "testTopicCommentCreate onSuccess " + bean.data);
        // Begins a chain: praise this cid, then TopicCommentPraiseCallback unpraises it, then
        // TopicCommentUnpraiseCallback deletes by the same id.
        activity.praiseTopicComment(bean.data.cid);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicCommentCreate onFailure " + exception + ", var2: " + arg1);
    }
}

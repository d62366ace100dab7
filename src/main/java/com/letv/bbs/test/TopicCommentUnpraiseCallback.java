/*
 * Third step of the comment chain: once an unpraise succeeds, it calls deleteThread with the
 * stored comment id.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicCommentUnpraiseCallback extends RequestCallBackAdapter<CommonBean> {

    final ApiDemoActivity activity;
    /**
     * Id carried forward from the praise step; the CommonBean reply holds no id to read instead.
     */
    final String commentId;

    TopicCommentUnpraiseCallback(ApiDemoActivity activity, String commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("TestActivity", "testTopicCommentUnpraise onSuccess " + bean.toString());
        // The stored comment id is what deleteThread receives, so the chain ends on the same id it
        // started with.
        activity.deleteThread(commentId);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicCommentUnpraise onFailure " + exception + ", var2: " + arg1);
    }
}

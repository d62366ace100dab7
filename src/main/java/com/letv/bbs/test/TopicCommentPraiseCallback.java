/*
 * Second step of the comment chain: after a praise succeeds, it withdraws the praise for the same
 * comment id.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicCommentPraiseCallback extends RequestCallBackAdapter<CommonBean> {

    final ApiDemoActivity activity;
    /**
     * Comment id supplied by the caller, since the CommonBean reply does not carry it back.
     */
    final String commentId;

    TopicCommentPraiseCallback(ApiDemoActivity activity, String commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("TestActivity", "testTopicCommentPraise onSuccess " + bean.toString());
        // Passes the stored id on, so the unpraise targets exactly the comment that was just
        // praised.
        activity.unpraiseTopicComment(commentId);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicCommentPraise onFailure " + exception + ", var2: " + arg1);
    }
}

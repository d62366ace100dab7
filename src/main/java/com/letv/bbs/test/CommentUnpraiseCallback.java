/*
 * Logs the outcome of a comment-unpraise request issued by ApiDemoActivity at info level under the
 * TestActivity tag. Success prints the returned CommonPraiseUnpraiseBean as a string, and failure
 * prints the HttpException with its accompanying message, with no retry or UI change.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonPraiseUnpraiseBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class CommentUnpraiseCallback extends RequestCallBackAdapter<CommonPraiseUnpraiseBean> {
    final ApiDemoActivity activity;

    CommentUnpraiseCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(CommonPraiseUnpraiseBean commonPraiseUnpraiseBean) {
        LemeLog.printI("TestActivity", "testVideoCommentUnpraise onSuccess " + commonPraiseUnpraiseBean);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "testVideoCommentUnpraise onFailure " + httpException + ", var2: " + s);
    }
}

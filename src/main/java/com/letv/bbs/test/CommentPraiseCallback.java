/*
 * Receives the result of a comment-praise request started from ApiDemoActivity and writes it to
 * the info log under the TestActivity tag. onSuccess prints the whole bean through its string
 * form, while onFailure prints the exception and the message string passed with it.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonPraiseUnpraiseBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class CommentPraiseCallback extends RequestCallBackAdapter<CommonPraiseUnpraiseBean> {
    final ApiDemoActivity activity;

    CommentPraiseCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(CommonPraiseUnpraiseBean commonPraiseUnpraiseBean) {
        LemeLog.printI("TestActivity", "testVideoCommentPraise onSuccess " + commonPraiseUnpraiseBean);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "testVideoCommentPraise onFailure " + httpException + ", var2: " + s);
    }
}

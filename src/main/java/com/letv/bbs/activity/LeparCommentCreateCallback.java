/*
 * Handles the comment-create request. A non-null success response shows the upload-complete state
 * and logs it. A failure hides the loading container and logs the error.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class LeparCommentCreateCallback extends RequestCallBackAdapter<CommonBean> {
    final LeparCommentActivity activity;
    LeparCommentCreateCallback(LeparCommentActivity activity) {
        this.activity = activity;
    }
    @Override public void onSuccess(CommonBean commonBean) {
        // A null response skips everything, so the loading container keeps its current visibility.
        if (commonBean != null) {
            activity.showUploadComplete();
            LemeLog.printI("LeparCommentActivity", "testLeparEvaluateCreate onSuccess " + commonBean.toString());
        }
    }
    @Override public void onFailure(HttpException error, String msg) {
        activity.loadingContainer.setVisibility(View.GONE);
        // The error and msg are logged only when both are non-null; otherwise a fixed message is
        // logged.
        if (error != null && msg != null) {
            LemeLog.printI("LeparCommentActivity", "testLeparEvaluateCreate onFailure " + error + ", var2: " + msg);
        } else {
            LemeLog.printI("LeparCommentActivity", "testLeparEvaluateCreate onFailure HttpException null");
        }
    }
}

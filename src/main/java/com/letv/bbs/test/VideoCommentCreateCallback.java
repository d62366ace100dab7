/*
 * Reports a video comment creation to the info log only: the VideoCommentCreateBean's data on
 * success, and the exception with its message string on failure. Neither path touches
 * ApiDemoActivity, so nothing is reloaded here.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.VideoCommentCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class VideoCommentCreateCallback extends RequestCallBackAdapter<VideoCommentCreateBean> {
    final ApiDemoActivity activity;

    VideoCommentCreateCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(VideoCommentCreateBean videoCommentCreateBean) {
        LemeLog.printI("TestActivity", "VideoCommentCreateBean onSuccess " + videoCommentCreateBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "VideoCommentCreateBean onFailure " + httpException + ", var2: " + s);
    }
}

/*
 * Logs the video comments loaded for ApiDemoActivity. It prints the bean's data on success and the
 * exception with its message on failure, each as one info line under the TestActivity tag.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.VideoCommentsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class VideoCommentsCallback extends RequestCallBackAdapter<VideoCommentsBean> {
    final ApiDemoActivity activity;

    VideoCommentsCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(VideoCommentsBean videoCommentsBean) {
        LemeLog.printI("TestActivity", "VideoCommentsBean onSuccess " + videoCommentsBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "VideoCommentsBean onFailure " + httpException + ", var2: " + s);
    }
}

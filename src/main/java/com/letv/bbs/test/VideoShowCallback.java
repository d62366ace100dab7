/*
 * Logs the reply to a VideoShowBean request: its data at info level on success, and the exception
 * with its message on failure. Both go under the TestActivity tag, and no further calls are made
 * into ApiDemoActivity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.VideoShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class VideoShowCallback extends RequestCallBackAdapter<VideoShowBean> {
    final ApiDemoActivity activity;

    VideoShowCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(VideoShowBean videoShowBean) {
        LemeLog.printI("TestActivity", "VideoCateBean onSuccess " + videoShowBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "VideoShowBean onFailure " + httpException + ", var2: " + s);
    }
}

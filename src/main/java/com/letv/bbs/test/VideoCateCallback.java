/*
 * Logs the reply to a VideoCateBean request from ApiDemoActivity. It prints the data field on
 * success and the HttpException with its message on failure, both at info level under the
 * TestActivity tag, with no further action.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.VideoCateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class VideoCateCallback extends RequestCallBackAdapter<VideoCateBean> {
    final ApiDemoActivity activity;

    VideoCateCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(VideoCateBean videoCateBean) {
        LemeLog.printI("TestActivity", "VideoCateBean onSuccess " + videoCateBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "VideoCateBean onFailure " + httpException + ", var2: " + s);
    }
}

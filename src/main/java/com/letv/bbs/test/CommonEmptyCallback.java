/*
 * Logs the result of a request whose reply is a CommonEmptyDataBean, labelled in the log as a
 * video click test from ApiDemoActivity. Both outcomes only write info-level lines, and nothing
 * else reacts to the reply.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonEmptyDataBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class CommonEmptyCallback extends RequestCallBackAdapter<CommonEmptyDataBean> {
    final ApiDemoActivity activity;

    CommonEmptyCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(CommonEmptyDataBean commonEmptyDataBean) {
        LemeLog.printI("TestActivity", "testVideoClicktestVideoClick onSuccess " + commonEmptyDataBean);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "testVideoClick onFailure " + httpException + ", var2: " + s);
    }
}

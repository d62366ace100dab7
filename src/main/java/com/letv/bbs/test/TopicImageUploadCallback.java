/*
 * Handles the topic image upload started by TopicImageUploadRunnable. The plain onSuccess hook has
 * an empty body, so all work happens in onSuccessResult, which reads the Rest-Identifier response
 * header, logs it with the upload data, and creates a topic thread using the returned picid.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonUploadImageBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class TopicImageUploadCallback extends RequestCallBackAdapter<CommonUploadImageBean> {
    final TopicImageUploadRunnable runnable;

    TopicImageUploadCallback(TopicImageUploadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(CommonUploadImageBean bean) {
    }

    @Override
    public void onSuccessResult(CommonUploadImageBean bean, ResponseInfo<String> info) {
        // Assumes the response carries a Rest-Identifier header, since getValue is called directly
        // on what getFirstHeader returns.
        String identifier = info.getFirstHeader("Rest-Identifier").getValue();
        LemeLog.printI("TestActivity", "testTopicUploadImage onSuccess " + bean.data + ", identifier: " + identifier);
        // The uploaded picture id is the fifth argument; the other values are fixed test strings.
        this.runnable.activity.createTopicThread("", "test subject", "test message", "15392", bean.data.picid, "");
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testTopicUploadImage onFailure, var2: " + msg);
    }
}

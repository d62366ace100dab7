/*
 * Demo listener for the sentence image upload. On success it reads the Rest-Identifier response
 * header, logs it with the returned data, and creates a sentence from the picid; on failure it
 * only logs. It reaches the activity through the runnable that created it.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonUploadImageBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Handles a sentence image upload; the work is done in onSuccessResult because it needs the
 * response headers as well as the parsed bean.
 */
class SentenceImageUploadCallback extends RequestCallBackAdapter<CommonUploadImageBean> {
    /**
     * Only its activity field is used, to reach createSentence.
     */
    final ImageUploadRunnable runnable;

    SentenceImageUploadCallback(ImageUploadRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Left empty so nothing is done twice; the follow-up runs in onSuccessResult.
     */
    @Override
    public void onSuccess(CommonUploadImageBean bean) {
    }

    @Override
    public void onSuccessResult(CommonUploadImageBean bean, ResponseInfo<String> info) {
        // Throws if the response has no Rest-Identifier header, because getValue is called on the
        // result without a check.
        String identifier = info.getFirstHeader("Rest-Identifier").getValue();
        // bean.data is logged first and then read for its picid, so a reply without data fails at
        // the next step.
        LemeLog.printI("TestActivity", "testSentenceUploadImage onSuccess " + bean.data + ", identifier: " + identifier);
        // Uses the returned picid to create a sentence with a fixed message, so a successful
        // upload always leads to a second request.
        this.runnable.activity.createSentence(bean.data.picid, "test message");
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Logging is all a failure does; no sentence is created.
        LemeLog.printI("TestActivity", "testSentenceUploadImage onFailure " + error + ", var2: " + msg);
    }
}

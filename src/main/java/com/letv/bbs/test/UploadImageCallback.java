/*
 * Handles the image upload reply, reading a response header alongside the parsed bean so both can
 * be logged together.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonUploadImageBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Demo Bean Callback.
 */
class UploadImageCallback extends RequestCallBackAdapter<CommonUploadImageBean> {

    /**
     * Task that built this callback; stored but not read by the handlers shown.
     */
    final UploadImageTask uploadTask;

    UploadImageCallback(UploadImageTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onSuccessResult(CommonUploadImageBean bean, ResponseInfo<String> responseInfo) {
        // Takes the first header named "Rest-Identifier" and its value.
        String identifier = responseInfo
                .getFirstHeader("Rest-Identifier").getValue();
        LemeLog.printI("TestActivity", "testLeparEvaluateUploadImageWithHandler onSuccess "
                + bean.data + ", identifier: " + identifier);
    }

    /**
     * Body is empty, so success work for this upload lives in onSuccessResult.
     */
    @Override
    public void onSuccess(CommonUploadImageBean bean) {
    }

    /**
     * Logs only arg1; the exception is not included in the message.
     */
    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testLeparEvaluateUploadImageWithHandler onFailure "
                + ", var2: " + arg1);
    }
}

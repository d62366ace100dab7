/*
 * Demo step that chains two requests. run starts the image upload with this object as its typed
 * listener, and a successful upload creates a status from the returned picid.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonUploadImageBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Runnable that uploads a status image and, once it is stored, creates a status with it.
 */
class ImageUploadTask extends RequestCallBackAdapter<CommonUploadImageBean> implements Runnable {
    final ApiDemoActivity activity;
    final String filePath;
    final String identity;

    ImageUploadTask(ApiDemoActivity activity, String filePath, String identity) {
        this.activity = activity;
        this.filePath = filePath;
        this.identity = identity;
    }

    @Override
    public void run() {
        // DetectionManager wraps this adapter as the request callback, so results come back to
        // onSuccess and onFailure below.
        HttpRequestFactory.uploadStatusImage(activity, DetectionManager.getInstance(activity).request(CommonUploadImageBean.class, this), filePath, identity);
    }

    @Override
    public void onSuccess(CommonUploadImageBean bean) {
        LemeLog.printI("TestActivity", "testStatusUploadImage onSuccess " + bean.data);
        // bean.data must be present, because its picid is read without a check; the fixed text
        // becomes the status message.
        activity.createStatus("test message", bean.data.picid);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testStatusUploadImage onFailure " + error + ", var2: " + msg);
    }
}

package com.letv.bbs.test;

import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.bean.CommonUploadImageBean;
import com.letv.bbs.manager.DetectionManager;

/**
 * Runnable that starts a sentence image upload for the given thread id and content, with the
 * result handled by SentenceImageUploadCallback.
 */
class ImageUploadRunnable implements Runnable {
    final ApiDemoActivity activity;
    final String threadId;
    final String content;

    ImageUploadRunnable(ApiDemoActivity activity, String threadId, String content) {
        this.activity = activity;
        this.threadId = threadId;
        this.content = content;
    }

    @Override
    public void run() {
        DetectionManager manager = DetectionManager.getInstance(this.activity);
        // The callback gets this runnable so it can reach the activity through it after the upload
        // finishes.
        HttpRequestFactory.uploadSentenceImage(this.activity, manager.request(CommonUploadImageBean.class, new SentenceImageUploadCallback(this)), this.threadId, this.content);
    }
}

/*
 * When run, gets the DetectionManager for the activity, wraps a new TopicImageUploadCallback bound
 * to this runnable in a CommonUploadImageBean request, and passes it with the thread id and
 * content to HttpRequestFactory.uploadTopicThreadImage.
 */
package com.letv.bbs.test;

import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.bean.CommonUploadImageBean;
import com.letv.bbs.manager.DetectionManager;

class TopicImageUploadRunnable implements Runnable {
    /**
     * The callback reaches the activity through this field.
     */
    final ApiDemoActivity activity;
    final String threadId;
    final String content;

    TopicImageUploadRunnable(ApiDemoActivity activity, String threadId, String content) {
        this.activity = activity;
        this.threadId = threadId;
        this.content = content;
    }

    @Override
    public void run() {
        DetectionManager manager = DetectionManager.getInstance(this.activity);
        HttpRequestFactory.uploadTopicThreadImage(this.activity, manager.request(CommonUploadImageBean.class, new TopicImageUploadCallback(this)), this.threadId, this.content);
    }
}

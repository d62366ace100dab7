/*
 * Runnable that uploads one evaluation image with a remark, building a typed request whose reply
 * goes to UploadImageCallback.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonUploadImageBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

class UploadImageTask implements Runnable {

    final ApiDemoActivity activity;

    final String filePath;
    final String remark;

    /**
     * The path and remark are fixed when the task is made and passed unchanged on each run.
     */
    UploadImageTask(ApiDemoActivity activity, String filePath, String remark) {
        this.activity = activity;
        this.filePath = filePath;
        this.remark = remark;
    }

    @Override
    public void run() {
        // Gets the DetectionManager for this activity, then builds a CommonUploadImageBean request
        // with a new UploadImageCallback and passes it to uploadEvaluateImage.
        DetectionManager detectionManager = DetectionManager.getInstance(activity);
        HttpRequestFactory.uploadEvaluateImage(activity,
                detectionManager.request(CommonUploadImageBean.class, new UploadImageCallback(this)), filePath, remark);
    }
}

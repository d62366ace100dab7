/*
 * Runs upload work on the manager's background looper. An UPLOAD_IMAGE_MSG carries the file path
 * in obj and the slot index in arg1. For it, the handler registers the matching response callback
 * with the manager's DetectionManager under that slot key, starts the request for the current
 * UploadMode through HttpRequestFactory, and keeps the returned HttpHandler in httpHandlers. Each
 * such message then pushes the next CHECK_STATE_MSG back to 500 ms. That message runs
 * checkUploadState, which keeps rescheduling itself while requests are in flight.
 */
package com.letv.bbs.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.letv.bbs.bean.CommonUploadImageBean;
import com.letv.bbs.bean.UploadBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.sign.Md5Utils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.http.HttpHandler;

class UploadHandler extends Handler {
    public static final int UPLOAD_IMAGE_MSG = 1;
    public static final int CHECK_STATE_MSG = 2;
    final UploadImageManager manager;

    public UploadHandler(UploadImageManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case UploadHandler.UPLOAD_IMAGE_MSG:
                String stringPath = (String) msg.obj;
                // The slot key is rebuilt from arg1. uploadPending sends Integer.valueOf(key), so
                // slot "2" arrives as 2 and becomes "2" again, matching the keys of pathMap and
                // compressedPaths.
                String key = String.valueOf(msg.arg1);
                LemeLog.printI("UploadImageManager", "MSG_UPLOAD_IMAGE path: " + stringPath);
                HttpHandler<String> httpHandler;
                //修改此处上传地址
                if (UploadMode.THREAD == manager.uploadMode) {
                    LemeLog.printI("UploadImageManager", "upload to thread");
                    manager.infoManager.registerListener(key, new AidUploadCallback(manager));
                    // The MD5 of the path passed here is the value stored in compressedPaths for
                    // this slot, which the response callback compares with the Rest-Identifier
                    // header.
                    httpHandler = HttpRequestFactory.uploadThreadImageHandler(manager.context, manager.infoManager.createCallback(key, UploadBean.class), stringPath, Md5Utils.md5(stringPath));
                    // Storing under the slot key replaces any earlier handler for that slot, so a
                    // retried upload is what checkUploadState and pauseUploads see afterwards.
                    UploadImageManager.httpHandlers.put(key, httpHandler);
                } else if (UploadMode.STATUES == manager.uploadMode) {
                    LemeLog.printI("UploadImageManager", "upload to status");
                    manager.infoManager.registerListener(key, new StatusUploadCallback(manager));
                    httpHandler = HttpRequestFactory.uploadStatusImage(manager.context, manager.infoManager.createCallback(key, CommonUploadImageBean.class), stringPath, Md5Utils.md5(stringPath));
                    UploadImageManager.httpHandlers.put(key, httpHandler);
                } else if (UploadMode.TOPIC == manager.uploadMode) {
                    LemeLog.printI("UploadImageManager", "upload to status");
                    manager.infoManager.registerListener(key, new StatusUploadCallback(manager));
                    httpHandler = HttpRequestFactory.uploadTopicThreadImage(manager.context, manager.infoManager.createCallback(key, CommonUploadImageBean.class), stringPath, Md5Utils.md5(stringPath));
                    UploadImageManager.httpHandlers.put(key, httpHandler);
                } else if (UploadMode.LEPAR_EVALUATE == manager.uploadMode) {
                    LemeLog.printI("UploadImageManager", "upload to status");
                    manager.infoManager.registerListener(key, new StatusUploadCallback(manager));
                    httpHandler = HttpRequestFactory.uploadEvaluateImage(manager.context, manager.infoManager.createCallback(key, CommonUploadImageBean.class), stringPath, Md5Utils.md5(stringPath));
                    UploadImageManager.httpHandlers.put(key, httpHandler);
                } else if (UploadMode.SENTENCE == manager.uploadMode) {
                    LemeLog.printI("UploadImageManager", "upload to status");
                    manager.infoManager.registerListener(key, new StatusUploadCallback(manager));
                    httpHandler = HttpRequestFactory.uploadSentenceImage(manager.context, manager.infoManager.createCallback(key, CommonUploadImageBean.class), stringPath, Md5Utils.md5(stringPath));
                    UploadImageManager.httpHandlers.put(key, httpHandler);
                }
                // Removing first keeps a single pending check, pushed 500 ms past the latest
                // upload start.
                manager.handler.removeMessages(UploadHandler.CHECK_STATE_MSG);
                manager.handler.sendEmptyMessageDelayed(UploadHandler.CHECK_STATE_MSG, 500);
                break;
            case UploadHandler.CHECK_STATE_MSG:
                manager.checkUploadState();
                break;
        }
    }
}

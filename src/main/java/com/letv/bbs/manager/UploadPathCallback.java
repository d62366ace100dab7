/*
 * Receives the compression service's result for slot index i. It records the MD5 of the compressed
 * path in compressedPaths under key i and queues UPLOAD_IMAGE_MSG with that path. As a result,
 * UploadHandler uploads the smaller file, and the server reply is matched against it.
 */
package com.letv.bbs.manager;

import android.os.Message;

import com.letv.bbs.db.ServiceCallBackImpl;
import com.letv.bbs.sign.Md5Utils;
import com.letv.bbs.utils.LemeLog;

class UploadPathCallback extends ServiceCallBackImpl {

    final UploadServiceConnection connection;

    UploadPathCallback(UploadServiceConnection connection) {
        super();
        this.connection = connection;
    }

    @Override
    public void onCallback(String oPath, String path, int i) {
        String key = String.valueOf(i);
        String md5 = Md5Utils.md5(path);
        UploadImageManager.compressedPaths.put(key, md5);
        LemeLog.printI("UploadImageManager", "add oPath: " + oPath + ", i " + i + ", path: "
                + path + md5);
        Message msg = connection.manager.handler.obtainMessage(UploadHandler.UPLOAD_IMAGE_MSG, i, 0, path);
        connection.manager.handler.sendMessage(msg);
    }
}

/*
 * Relays one file download's lifecycle to DetailsPagesPreviewActivity's handler as messages: 2 on
 * start, 3 carrying url on success and 4 on failure. DetailsPagesPreviewHandler turns these into
 * showing the loading dialog, scanning the file with a success toast, or a failure toast.
 */
package com.letv.bbs.activity;

import android.os.Message;

import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class DetailsPagesDownloadCallback extends RequestCallBack<File>{

    final DetailsPagesPreviewActivity activity;
    final String url;

    DetailsPagesDownloadCallback(DetailsPagesPreviewActivity activity,
                                 String url){
        this.activity = activity;
        this.url = url;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each message is skipped while the activity's handler is null, so in that state the
        // loading dialog is neither shown nor dismissed.
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        LemeLog.printD(activity.logTag, "total:=" + total + "current:=" + current);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        if (activity.handler != null) {
            Message msg = activity.handler.obtainMessage(3, url);
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(4);
        }
    }
}

/*
 * Uses the same message protocol as the preview's download callback: start sends 2, success sends
 * 3 with the url given at construction, and failure sends 4, all to the activity's handler.
 */
package com.letv.bbs.activity;

import android.os.Message;

import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class DetailsPagesSaveCallback extends RequestCallBack<File>{

    final DetailsPagesPreviewActivity activity;
    final String url;

    DetailsPagesSaveCallback(DetailsPagesPreviewActivity activity,
                            String url){
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        // Progress is only logged; no message is sent, so the dialog shows no percentage.
        LemeLog.printD(activity.logTag, "total:=" + total + "current:=" + current);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // The url field, not the file inside responseInfo, becomes the message object;
        // DetailsPagesPreviewHandler casts it to String and passes it to scanMediaFile as the file
        // path.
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

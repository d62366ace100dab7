/*
 * Timer task scheduled when the cover image upload fails; it starts the live session with the
 * activity's forum, title, content and type, passing the fixed id string "34862" where an uploaded
 * picture id would go.
 */
package com.letv.bbs.activity;

import com.letv.bbs.utils.LemeLog;

import java.util.TimerTask;

class DefaultCoverUploadTask extends TimerTask {
    final LiveUploadCallback uploadCallback;

    DefaultCoverUploadTask(LiveUploadCallback paramLiveUploadCallback) {
        this.uploadCallback = paramLiveUploadCallback;
    }

    //使用默认封面图开启直播
    @Override
    public void run() {
        LemeLog.printD("LiveActivity", "ImageViewonFailure:====上传默认封面图");
        this.uploadCallback.activity.startLiveRequest(this.uploadCallback.activity.forumId, this.uploadCallback.activity.title, this.uploadCallback.activity.content, "34862", this.uploadCallback.activity.typeId);
    }
}

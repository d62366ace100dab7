/*
 * Timer task scheduled after a successful cover upload; it starts the live session with the
 * activity's forum, title, content and type, plus the uploaded picture id held in extra.
 */
package com.letv.bbs.activity;

import com.letv.bbs.utils.LemeLog;

import java.util.TimerTask;

class PidCheckTask extends TimerTask {
    final LiveUploadCallback uploadCallback;

    PidCheckTask(LiveUploadCallback paramLiveUploadCallback) {
        this.uploadCallback = paramLiveUploadCallback;
    }

    //开启直播
    @Override
    public void run() {
        LemeLog.printD("LiveActivity", "============进行延时=====");
        //如果没有返回pid
        if ((this.uploadCallback.activity.extra == null) || ("".equals(this.uploadCallback.activity.extra))) {
            LemeLog.printI("LiveActivity", "=====返回pid失败===");
            return;
        }
        this.uploadCallback.activity.startLiveRequest(this.uploadCallback.activity.forumId, this.uploadCallback.activity.title, this.uploadCallback.activity.content, this.uploadCallback.activity.extra, this.uploadCallback.activity.typeId);
    }
}

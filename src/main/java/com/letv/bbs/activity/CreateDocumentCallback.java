/*
 * Handles the result of a create-document request for the live activity: a failure is only logged,
 * and on completion the thread id held by liveManager is copied into the activity's threadId.
 */
package com.letv.bbs.activity;

import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class CreateDocumentCallback implements ActionListener {
    final LiveActivity activity;

    CreateDocumentCallback(LiveActivity paramLiveActivity) {
        this.activity = paramLiveActivity;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        LemeLog.printD("LiveActivity", "createDocument failed:  " + paramString);
    }

    @Override
    public void onTaskFinished() {
        // The id is read from liveManager rather than from callback arguments, so liveManager must
        // hold it by the time onTaskFinished runs.
        this.activity.threadId = this.activity.liveManager.getTid();
        LemeLog.printI("LiveActivity", "tid:  " + this.activity.threadId + "~~~~发帖成功");
    }
}

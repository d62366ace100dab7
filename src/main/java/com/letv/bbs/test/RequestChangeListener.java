/*
 * Acts as an ActionListener that, when its task finishes, logs the tid held by the activity's
 * upload manager.
 */
package com.letv.bbs.test;

import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class RequestChangeListener implements ActionListener {
    final ApiDemoActivity activity;

    RequestChangeListener(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskFinished() {
        // The tid is read when the task finishes, so it reflects the upload manager's state at
        // that moment, not when this listener was built.
        LemeLog.printI("TestActivity", "---------------onRequestChange tid=" + this.activity.uploadManager.getTid());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }
}

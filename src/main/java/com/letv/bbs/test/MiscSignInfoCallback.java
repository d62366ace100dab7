/*
 * Logs the data of a sign-info reply on success and the exception with message on failure, without
 * calling the activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.MiscSignInfoBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class MiscSignInfoCallback extends RequestCallBackAdapter<MiscSignInfoBean> {

    final ApiDemoActivity activity;

    MiscSignInfoCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MiscSignInfoBean bean) {
        // Prints the payload only, under the shared "TestActivity" tag.
        LemeLog.printI("TestActivity", "MiscSignInfoBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "MiscSignInfoBean onFailure " + exception + ", var2: " + arg1);
    }
}

/*
 * Takes the lepar list reply and uses its first entry's uid to submit a user action through the
 * activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.LeparListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class LeparListCallback extends RequestCallBackAdapter<LeparListBean> {

    final ApiDemoActivity activity;

    LeparListCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LeparListBean bean) {
        LemeLog.printI("TestActivity", "LeparListBean onSuccess " + bean.data);

        // Only the first entry is used
        for (LeparListBean.LeparList lepar : bean.data) {
            // The uid is converted with String.valueOf because submitUserAction takes strings; the
            // remaining arguments are fixed literals.
            activity.submitUserAction(String.valueOf(lepar.uid), "20", "demouser", "");
            // Ends the loop after one call, so at most one action is submitted and an empty list
            // submits none.
            break;
        }
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "LeparListBean onFailure " + exception + ", var2: " + arg1);
    }
}

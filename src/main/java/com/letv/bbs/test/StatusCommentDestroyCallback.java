/*
 * Logs the outcome of deleting a status comment under the TestActivity tag; it changes no activity
 * state, so the result is visible only in the log.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class StatusCommentDestroyCallback extends RequestCallBackAdapter<CommonDestroyBean> {
    final ApiDemoActivity activity;

    StatusCommentDestroyCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonDestroyBean bean) {
        // The whole bean is concatenated, so its toString is logged and a null bean prints as
        // null.
        LemeLog.printI("TestActivity", "status comment DestroyBean onSuccess " + bean);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "status comment DestroyBean onFailure " + error + ", var2: " + msg);
    }
}

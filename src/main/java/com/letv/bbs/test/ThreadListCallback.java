/*
 * Logs the thread list returned by a request under the TestActivity tag, with the bean's data on
 * success and the HTTP error and message on failure.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.ThreadListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class ThreadListCallback extends RequestCallBackAdapter<ThreadListBean> {
    final ApiDemoActivity activity;

    ThreadListCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ThreadListBean bean) {
        LemeLog.printI("TestActivity", "ThreadListBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // No state on the activity is changed.
        LemeLog.printI("TestActivity", "ThreadListBean onFailure " + error + ", var2: " + msg);
    }
}

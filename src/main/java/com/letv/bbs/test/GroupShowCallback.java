/*
 * Logs the data of a group-show reply on success and the exception with message on failure; the
 * activity is not called back.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.GroupShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class GroupShowCallback extends RequestCallBackAdapter<GroupShowBean> {

    final ApiDemoActivity activity;

    GroupShowCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GroupShowBean bean) {
        // Prints the payload via string concatenation under the shared "TestActivity" tag.
        LemeLog.printI("TestActivity", "GroupShowBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "GroupShowBean onFailure " + exception + ", var2: " + arg1);
    }
}

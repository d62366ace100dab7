/*
 * Logs the outcome of the request answered with a RecGroupsBean: its data field on success, and
 * the exception and message on failure. Both are logged at info level under the TestActivity tag,
 * and nothing is passed back to ApiDemoActivity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.RecGroupsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class RecGroupsCallback extends RequestCallBackAdapter<RecGroupsBean> {
    final ApiDemoActivity activity;

    RecGroupsCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(RecGroupsBean recGroupsBean) {
        LemeLog.printI("TestActivity", "RecGroupsBean onSuccess " + recGroupsBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "RecGroupsBean onFailure " + httpException + ", var2: " + s);
    }
}

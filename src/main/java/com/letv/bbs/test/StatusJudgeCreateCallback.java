/*
 * Logs the response to creating a status judge under the TestActivity tag, printing only the
 * bean's data on success and the error with message on failure.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonJudgeCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class StatusJudgeCreateCallback extends RequestCallBackAdapter<CommonJudgeCreateBean> {
    final ApiDemoActivity activity;

    StatusJudgeCreateCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonJudgeCreateBean bean) {
        // Accessing bean.data requires a non-null bean.
        LemeLog.printI("TestActivity", "testStatusJudgeCreate onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testStatusJudgeCreate onFailure " + error + ", var2: " + msg);
    }
}

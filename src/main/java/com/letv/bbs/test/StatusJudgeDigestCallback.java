/*
 * Logs the judges returned by a status judge digest request under the TestActivity tag; the list
 * bean's data is printed on success and the error with message on failure.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonJudgesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class StatusJudgeDigestCallback extends RequestCallBackAdapter<CommonJudgesBean> {
    final ApiDemoActivity activity;

    StatusJudgeDigestCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonJudgesBean bean) {
        LemeLog.printI("TestActivity", "testStatusJudgeDigest onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Failure leaves the activity untouched.
        LemeLog.printI("TestActivity", "testStatusJudgeDigest onFailure " + error + ", var2: " + msg);
    }
}

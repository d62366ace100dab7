/*
 * Handles the reply to a judge-digest request. The CommonJudgesBean's data field is written to the
 * info log on success, and the exception with its message on failure; it never calls back into
 * ApiDemoActivity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonJudgesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class JudgeDigestCallback extends RequestCallBackAdapter<CommonJudgesBean> {
    final ApiDemoActivity activity;

    JudgeDigestCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(CommonJudgesBean commonJudgesBean) {
        LemeLog.printI("TestActivity", "testVideoJudgeDigest onSuccess " + commonJudgesBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "testVideoJudgeDigest onFailure " + httpException + ", var2: " + s);
    }
}

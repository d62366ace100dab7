/*
 * Logs the result of a judge-create request from ApiDemoActivity. On success only the bean's data
 * field is printed, not the whole bean, and on failure the HttpException and its message are
 * logged at info level; nothing is fed back to the activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonJudgeCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class JudgeCreateCallback extends RequestCallBackAdapter<CommonJudgeCreateBean> {
    final ApiDemoActivity activity;

    JudgeCreateCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(CommonJudgeCreateBean commonJudgeCreateBean) {
        LemeLog.printI("TestActivity", "testVideoJudgeCreate onSuccess " + commonJudgeCreateBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "testVideoJudgeCreate onFailure " + httpException + ", var2: " + s);
    }
}

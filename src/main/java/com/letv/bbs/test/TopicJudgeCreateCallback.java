/*
 * Handles the reply to creating a topic judge and then reloads the judge list for an id fixed at
 * construction.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonJudgeCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicJudgeCreateCallback extends RequestCallBackAdapter<CommonJudgeCreateBean> {

    final ApiDemoActivity activity;
    /**
     * Id kept from the caller because the list reload needs it and the reply is only logged.
     */
    final String judgeId;
    TopicJudgeCreateCallback(ApiDemoActivity activity, String judgeId) {
        this.activity = activity;
        this.judgeId = judgeId;
    }

    @Override
    public void onSuccess(CommonJudgeCreateBean bean) {
        LemeLog.printI("TestActivity", "testTopicJudgeCreate onSuccess " + bean.data);
        // Uses the stored judgeId, not a value from the reply, so the reload targets the id the
        // creator chose.
        activity.loadJudgeList(judgeId);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicJudgeCreate onFailure " + exception + ", var2: " + arg1);
    }
}

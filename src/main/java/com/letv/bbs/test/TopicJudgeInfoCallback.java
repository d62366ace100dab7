/*
 * Takes the judge-info reply and submits one topic judge per returned entry, each carrying that
 * entry's jid.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicJudgeInfoCallback extends RequestCallBackAdapter<CommonJudgeInfoBean> {

    final ApiDemoActivity activity;

    TopicJudgeInfoCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonJudgeInfoBean bean) {
        LemeLog.printI("TestActivity", "testTopicJudgeInfo onSuccess " + bean.data);

        for (CommonJudgeInfoBean.CommonJudgeInfo judge : bean.data) {
            // Each judge in data produces one submitTopicJudge call with its jid as text and a
            // fixed first argument; an empty list submits nothing.
            activity.submitTopicJudge("84", String.valueOf(judge.jid));
        }

    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicJudgeInfo onFailure " + exception + ", var2: " + arg1);
    }
}

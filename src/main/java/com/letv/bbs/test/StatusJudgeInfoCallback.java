/*
 * Logs status judge info and, on success, starts two more requests through the activity: creating
 * a status judge and loading judge replies, both for the literal id "30".
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class StatusJudgeInfoCallback extends RequestCallBackAdapter<CommonJudgeInfoBean> {
    final ApiDemoActivity activity;

    StatusJudgeInfoCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonJudgeInfoBean bean) {
        LemeLog.printI("TestActivity", "testStatusJudgeInfo onSuccess " + bean.data);
        // Uses the first entry's jid, so data must hold at least one item; String.valueOf turns a
        // jid of 7 into "7".
        this.activity.createStatusJudge("30", String.valueOf(bean.data.get(0).jid));
        this.activity.loadJudgeReplies("30");
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testStatusJudgeInfo onFailure " + error + ", var2: " + msg);
    }
}

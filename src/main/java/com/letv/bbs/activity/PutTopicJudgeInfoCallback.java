/*
 * Saves the topic judge info sent by the server. onSuccessResult stores the raw response body
 * under topic_judge_info, calls downloadTopicJudgeInfo, then logs what getTopicJudgeInfo returns.
 * onSuccess is empty and failures are only logged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class PutTopicJudgeInfoCallback extends RequestCallBackAdapter<CommonJudgeInfoBean> {

    final WelcomeActivity activity;

    PutTopicJudgeInfoCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onSuccessResult(CommonJudgeInfoBean responseDate, ResponseInfo<String> responseInfo) {
        LemeLog.printI("WelcomeActivity", "putTopicJudgeInfo onSuccess " + responseDate.data);
        // A new SharedPreManager is built per success, and the raw responseInfo.result string is
        // saved rather than the parsed bean.
        SharedPreManager spm=new SharedPreManager(activity);
        spm.putString("topic_judge_info",responseInfo.result);
        spm.downloadTopicJudgeInfo();
        // Reads the value back through the same manager right after it is written and processed,
        // so the log shows the state after this update.
        LemeLog.printI("WelcomeActivity", "putTopicJudgeInfo bean: "+spm.getTopicJudgeInfo());
    }

    @Override
    public void onSuccess(CommonJudgeInfoBean responseDate) {

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("WelcomeActivity", "putTopicJudgeInfo onFailure " + error + ", var2: " + msg);
    }
}

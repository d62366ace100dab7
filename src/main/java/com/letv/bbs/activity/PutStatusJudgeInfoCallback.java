/*
 * Saves the status judge info sent by the server. Only onSuccessResult acts: it stores the raw
 * response body under status_judge_info through SharedPreManager, then calls
 * downloadStatusJudgeInfo. onSuccess is empty and failures are only logged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class PutStatusJudgeInfoCallback extends RequestCallBackAdapter<CommonJudgeInfoBean> {

    final WelcomeActivity activity;

    PutStatusJudgeInfoCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onSuccessResult(CommonJudgeInfoBean responseDate, ResponseInfo<String> responseInfo) {
        LemeLog.printI("WelcomeActivity", "putStatusJudgeInfo onSuccess " + responseDate.data);
        // A new SharedPreManager is built from the activity on each success. It stores the raw
        // responseInfo.result string, not the parsed bean.
        SharedPreManager spm=new SharedPreManager(activity);
        spm.putString("status_judge_info",responseInfo.result);
        // Called only after putString has stored the new body.
        spm.downloadStatusJudgeInfo();
    }

    @Override
    public void onSuccess(CommonJudgeInfoBean responseDate) {

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("WelcomeActivity", "putStatusJudgeInfo onFailure " + error + ", var2: " + msg);
    }
}

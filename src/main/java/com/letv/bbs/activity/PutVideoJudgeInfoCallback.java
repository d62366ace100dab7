/*
 * Saves the video judge info sent by the server. Only onSuccessResult acts: it stores the raw
 * response body under video_judge_info through SharedPreManager, then calls
 * downloadVideoJudgeInfo. onSuccess is empty and failures are only logged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class PutVideoJudgeInfoCallback extends RequestCallBackAdapter<CommonJudgeInfoBean> {

    final WelcomeActivity activity;

    PutVideoJudgeInfoCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }



    @Override
    public void onSuccessResult(CommonJudgeInfoBean responseDate, ResponseInfo<String> responseInfo) {
        LemeLog.printI("WelcomeActivity", "putVideoJudgeInfo onSuccess " + responseDate.data);
        // A new SharedPreManager is built from the activity on each success. The unparsed
        // responseInfo.result string is what gets stored.
        SharedPreManager spm=new SharedPreManager(activity);
        spm.putString("video_judge_info",responseInfo.result);
        // Called only after putString has saved the new body.
        spm.downloadVideoJudgeInfo();
    }

    @Override
    public void onSuccess(CommonJudgeInfoBean responseDate) {

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("WelcomeActivity", "putVideoJudgeInfo onFailure " + error + ", var2: " + msg);
    }
}

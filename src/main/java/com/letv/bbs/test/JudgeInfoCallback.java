/*
 * Chains further judge requests after judge info arrives: it logs the data, then submits a judge
 * for a fixed id and reloads the judges for that same id through ApiDemoActivity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class JudgeInfoCallback extends RequestCallBackAdapter<CommonJudgeInfoBean> {
    final ApiDemoActivity activity;

    JudgeInfoCallback(ApiDemoActivity apiDemoActivity) {
        this.activity = apiDemoActivity;
    }

    @Override
    public void onSuccess(CommonJudgeInfoBean commonJudgeInfoBean) {
        LemeLog.printI("TestActivity", "testVideoJudgeInfo onSuccess " + commonJudgeInfoBean.data);
        // One literal id feeds both follow-up calls, so the submit and the reload target the same
        // item.
        String str = "24917304";
        // Uses the jid of the first entry, so data must hold at least one item, or get(0) throws
        // IndexOutOfBoundsException.
        this.activity.submitVideoJudge(str, String.valueOf(commonJudgeInfoBean.data.get(0).jid));
        this.activity.loadJudges(str);
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        LemeLog.printI("TestActivity", "testVideoJudgeInfo onFailure " + httpException + ", var2: " + s);
    }
}

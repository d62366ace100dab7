/*
 * Logs the result of withdrawing praise from a status comment under the TestActivity tag, with no
 * follow-up request.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonPraiseUnpraiseBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class StatusCommentUnpraiseCallback extends RequestCallBackAdapter<CommonPraiseUnpraiseBean> {
    final ApiDemoActivity activity;

    StatusCommentUnpraiseCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonPraiseUnpraiseBean bean) {
        LemeLog.printI("TestActivity", "testStatusCommentUnpraise onSuccess " + bean);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Error and message are joined into one line; either may print as null.
        LemeLog.printI("TestActivity", "testStatusCommentUnpraise onFailure " + error + ", var2: " + msg);
    }
}

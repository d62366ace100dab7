/*
 * Logs the outcome of a recommendation list request, typed as RecListBean, under the TestActivity
 * tag; success prints the bean's data and failure prints the error with its message.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.RecListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class RecommendListCallback extends RequestCallBackAdapter<RecListBean> {
    final ApiDemoActivity activity;

    RecommendListCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecListBean bean) {
        LemeLog.printI("TestActivity", "PmRecommendBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Nothing is retried or shown to the user.
        LemeLog.printI("TestActivity", "PmRecommendBean onFailure " + error + ", var2: " + msg);
    }
}

/*
 * Handles the response of a PM recommend request by logging it under the TestActivity tag, with no
 * other effect on the activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.PmRecommendBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class PmRecommendCallback extends RequestCallBackAdapter<PmRecommendBean> {
    final ApiDemoActivity activity;

    PmRecommendCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PmRecommendBean bean) {
        // Only bean.data is read, so a null bean would throw here rather than print.
        LemeLog.printI("TestActivity", "PmRecommendBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "PmRecommendBean onFailure " + error + ", var2: " + msg);
    }
}

/*
 * Logs the result of deleting a status under the TestActivity tag, sharing the destroy bean type
 * with the comment deletion callback.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonDestroyBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class StatusDestroyCallback extends RequestCallBackAdapter<CommonDestroyBean> {
    final ApiDemoActivity activity;

    StatusDestroyCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonDestroyBean bean) {
        // The bean is logged through its toString via concatenation.
        LemeLog.printI("TestActivity", "status DestroyBean onSuccess " + bean);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "status DestroyBean onFailure " + error + ", var2: " + msg);
    }
}

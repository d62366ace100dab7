/*
 * Logs the data of a city sticky-threads reply, or the exception and message on failure; results
 * are not passed back to the activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CityStickthreadsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class CityStickthreadsCallback extends RequestCallBackAdapter<CityStickthreadsBean> {

    final ApiDemoActivity activity;

    CityStickthreadsCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CityStickthreadsBean bean) {
        // bean.data is turned into text by string concatenation, so its toString decides what
        // appears in the log.
        LemeLog.printI("TestActivity", "CityStickthreadsBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "CityStickthreadsBean onFailure " + exception + ", var2: " + arg1);
    }
}

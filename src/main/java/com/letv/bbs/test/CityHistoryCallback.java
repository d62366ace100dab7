/*
 * Logs the data list of a city-history reply, or the exception and message on failure; no further
 * request is chained from here.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CityHistoryBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class CityHistoryCallback extends RequestCallBackAdapter<CityHistoryBean> {

    final ApiDemoActivity activity;

    CityHistoryCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CityHistoryBean bean) {
        // Logs bean.data rather than the bean, so only the payload's string form is printed.
        LemeLog.printI("TestActivity", "CityHistoryBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "CityHistoryBean onFailure " + exception + ", var2: " + arg1);
    }
}

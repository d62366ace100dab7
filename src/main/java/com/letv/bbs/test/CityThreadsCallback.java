/*
 * Logs the data of a city-threads reply on success and the exception with message on failure; no
 * other request is chained.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CityThreadsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class CityThreadsCallback extends RequestCallBackAdapter<CityThreadsBean> {

    final ApiDemoActivity activity;

    CityThreadsCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CityThreadsBean bean) {
        // Only bean.data is logged; the rest of the bean is not shown.
        LemeLog.printI("TestActivity", "CityThreadsBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "CityThreadsBean onFailure " + exception + ", var2: " + arg1);
    }
}

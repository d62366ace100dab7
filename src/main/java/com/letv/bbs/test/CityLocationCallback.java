/*
 * Logs the data of a city-location reply on success and the exception plus message on failure,
 * with no follow-up call.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CityLocationBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class CityLocationCallback extends RequestCallBackAdapter<CityLocationBean> {

    final ApiDemoActivity activity;

    CityLocationCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CityLocationBean bean) {
        // Only the payload is printed; the activity reference is not touched on either path.
        LemeLog.printI("TestActivity", "testCityLocation onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testCityLocation onFailure " + exception + ", var2: " + arg1);
    }
}

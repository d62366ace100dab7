/*
 * Receives the city list and starts one follow-up lepar-list load per city, feeding each city's
 * fid back into the activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CityListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class CityListCallback extends RequestCallBackAdapter<CityListBean> {

    final ApiDemoActivity activity;

    CityListCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CityListBean bean) {
        LemeLog.printI("TestActivity", "CityListBean onSuccess " + bean.data);

        // Each city in data triggers activity.loadLeparList with its fid, so three cities mean
        // three requests; an empty list starts none.
        for (CityListBean.CityList city : bean.data) {
            activity.loadLeparList(city.fid);
        }
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "CityListBean onFailure " + exception + ", var2: " + arg1);
    }
}

/*
 * Request callback for the city application test call on SameCityFragment; both outcomes are only
 * logged under the "SameCityFragment" tag, and nothing on the fragment changes.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TestCityApplyCallback extends RequestCallBackAdapter<CommonBean> {
    final SameCityFragment fragment;

    TestCityApplyCallback(SameCityFragment paramSameCityFragment) {
        this.fragment = paramSameCityFragment;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        // Only the message string is logged here, not the exception itself.
        LemeLog.printI("SameCityFragment", "testCityApply onFailure, var2: " + paramString);
    }

    @Override
    public void onSuccess(CommonBean paramCommonBean) {
        LemeLog.printI("SameCityFragment", "testCityApply onSuccess " + paramCommonBean);
    }
}

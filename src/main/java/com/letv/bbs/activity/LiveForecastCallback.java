/*
 * Receives the official live listings for LiveForecastActivity and hands the whole bean to
 * bindData; a failed request is ignored and the screen is left as it was.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.OfficalLivesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class LiveForecastCallback extends RequestCallBackAdapter<OfficalLivesBean> {
    final LiveForecastActivity activity;

    LiveForecastCallback(LiveForecastActivity paramLiveForecastActivity) {
        this.activity = paramLiveForecastActivity;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
    }

    @Override
    public void onSuccess(OfficalLivesBean paramOfficalLivesBean) {
        // data must be non-null here, because the log line dereferences it before bindData is
        // reached.
        LemeLog.printD("LiveForecastActivity", "onSuccess--> officalLivesBean : " + paramOfficalLivesBean.data.toString());
        this.activity.bindData(paramOfficalLivesBean);
    }
}

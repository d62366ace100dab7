/*
 * After a profile edit succeeds, reloads the full profile for the intent's "uid" through
 * showLepar, and LepaShowCallback uses that result to refill the form. A failed edit is ignored
 * and nothing reloads.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.LeparShowBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class LepaInfoCallback extends RequestCallBackAdapter<CommonBean> {
    final EssentialInformationActivity activity;

    public LepaInfoCallback(EssentialInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean commonBean) {
        HttpRequestFactory.showLepar(activity.appContext,
                activity.accountStore.request(LeparShowBean.class, new LepaShowCallback(activity)),
                activity.getIntent().getStringExtra("uid"));
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}

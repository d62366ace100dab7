/*
 * Shows activity.savedName, the time range built by TimeSelectCallback, in titleView once the
 * server accepts the edit; on failure the title keeps its previous text.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class SaleTimeCallback extends RequestCallBackAdapter<CommonBean> {
    final EssentialInformationActivity activity;

    public SaleTimeCallback(EssentialInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean commonBean) {
        activity.titleView.setText(activity.savedName);
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}

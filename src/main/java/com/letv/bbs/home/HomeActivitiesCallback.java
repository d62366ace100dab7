/*
 * Binds recommended activities into the home header, but only when the response carries a
 * non-empty list; failures are ignored.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.RecActivitiesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class HomeActivitiesCallback extends RequestCallBackAdapter<RecActivitiesBean> {
    final HomeTopFragment owner;

    HomeActivitiesCallback(HomeTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(RecActivitiesBean recActivitiesBean) {
        // A null or empty data list skips binding entirely, so the header keeps whatever it showed
        // before.
        if (recActivitiesBean.data != null && !recActivitiesBean.data.isEmpty()) {
            owner.bindRecActivities(recActivitiesBean, owner.headerView);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}

/*
 * Click handler for one recommended activity item; the click asks the AusleseFragment held in the
 * adapter field to open ShowWebActivity with that item's url.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.RecActivitiesBean;

class RecActivityClickListener implements View.OnClickListener {
    final AusleseFragment adapter;
    final RecActivitiesBean.RecActivities activity;

    RecActivityClickListener(AusleseFragment adapter, RecActivitiesBean.RecActivities data) {
        this.adapter = adapter;
        this.activity = data;
    }

    @Override
    public void onClick(View paramView) {
        adapter.openActivity(ShowWebActivity.class, this.activity.url);
    }
}

/*
 * Opens the url of the second recommended activity, entry 1 of the bound bean, in ShowWebActivity
 * after setting priority 1 on ReportDispatcher. The bean is the one captured when
 * bindRecActivities attached this listener, so each rebind installs a new listener.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.RecActivitiesBean;
import com.letv.bbs.report.ReportDispatcher;

class RecActivitySecondClickListener implements View.OnClickListener {
    final HomeTopFragment homeFragment;
    final RecActivitiesBean activityBean;

    RecActivitySecondClickListener(HomeTopFragment fragment, RecActivitiesBean bean) {
        homeFragment = fragment;
        activityBean = bean;
    }

    @Override
    public void onClick(View v) {
        ReportDispatcher.getInstance(homeFragment.getContext()).setPriority(1);
        Intent i = new Intent(homeFragment.homeActivity, ShowWebActivity.class);
        i.putExtra("show_page", ShowWebActivity.PAGE_URL);
        i.putExtra("url", activityBean.data.get(1).url);
        homeFragment.homeActivity.startActivity(i);
    }
}

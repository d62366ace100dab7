/*
 * Opens the url of the third recommended activity, entry 2 of the captured bean, in
 * ShowWebActivity after setting priority 2 on ReportDispatcher. bindRecActivities attaches this
 * listener only when the bean has at least three entries.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.RecActivitiesBean;
import com.letv.bbs.report.ReportDispatcher;

class RecActivityThirdClickListener implements View.OnClickListener {
    final HomeTopFragment homeFragment;
    final RecActivitiesBean activityBean;

    RecActivityThirdClickListener(HomeTopFragment fragment, RecActivitiesBean bean) {
        homeFragment = fragment;
        activityBean = bean;
    }

    @Override
    public void onClick(View v) {
        ReportDispatcher.getInstance(homeFragment.getContext()).setPriority(2);
        Intent i = new Intent(homeFragment.homeActivity, ShowWebActivity.class);
        i.putExtra("show_page", ShowWebActivity.PAGE_URL);
        i.putExtra("url", activityBean.data.get(2).url);
        homeFragment.homeActivity.startActivity(i);
    }
}

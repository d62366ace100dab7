/*
 * Opens the first recommended activity's URL in the in-app web screen on click, after setting the
 * report dispatcher's priority to zero for the owner's context.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.RecActivitiesBean;
import com.letv.bbs.report.ReportDispatcher;

class ActivityClickListener implements View.OnClickListener {
    final HomeTopFragment owner;
    final RecActivitiesBean bean;

    ActivityClickListener(HomeTopFragment owner, RecActivitiesBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ReportDispatcher.getInstance(owner.getContext()).setPriority(0);
        Intent intent = new Intent(owner.homeActivity, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
        // Only the first entry of bean.data is read, so the list must hold at least one item when
        // the click happens, or get(0) throws.
        intent.putExtra("url", bean.data.get(0).url);
        owner.homeActivity.startActivity(intent);

    }
}

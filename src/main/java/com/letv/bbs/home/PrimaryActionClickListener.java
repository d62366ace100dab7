/*
 * Click handler that opens the fragment's city list and then calls queue on the report dispatcher,
 * the same steps as CityApplyClickListener but reached directly from the fragment.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class PrimaryActionClickListener
        implements View.OnClickListener {
    final SameCityFragment fragment;

    PrimaryActionClickListener(SameCityFragment sameCityFragment) {
        this.fragment = sameCityFragment;
    }

    @Override
    public void onClick(View paramView) {
        this.fragment.openCityList();
        ReportDispatcher.getInstance(this.fragment.context).queue();
    }
}

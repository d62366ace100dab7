/*
 * Click handler that opens the city list on the shared SameCityFragment and then calls drain on
 * the report dispatcher for the fragment's context.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class ApplyActionListener
        implements View.OnClickListener {
    final SameCityFragment fragment;

    ApplyActionListener(SameCityFragment paramSameCityFragment) {
        this.fragment = paramSameCityFragment;
    }

    @Override
    public void onClick(View paramView) {
        this.fragment.openCityList();
        ReportDispatcher.getInstance(this.fragment.context).drain();
    }
}

/*
 * Click handler for the apply button of the first-time city dialog that CityLocationCallback
 * builds; it opens the city list through the callback's fragment, then calls queue on the report
 * dispatcher.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class CityApplyClickListener implements View.OnClickListener {
    final CityLocationCallback cityCallback;

    CityApplyClickListener(CityLocationCallback cityLocationCallback) {
        this.cityCallback = cityLocationCallback;
    }

    @Override
    public void onClick(View paramView) {
        this.cityCallback.fragment.openCityList();
        ReportDispatcher.getInstance(this.cityCallback.fragment.context).queue();
    }
}

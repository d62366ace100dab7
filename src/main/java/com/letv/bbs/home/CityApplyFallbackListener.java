/*
 * Click handler that CityLocationCallback sets when the located city id is empty or "-1"; like
 * CityApplyClickListener, it opens the city list and then calls queue on the report dispatcher.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class CityApplyFallbackListener implements View.OnClickListener {
    final CityLocationCallback cityCallback;

    CityApplyFallbackListener(CityLocationCallback cityLocationCallback) {
        this.cityCallback = cityLocationCallback;
    }

    @Override
    public void onClick(View paramView) {
        this.cityCallback.fragment.openCityList();
        ReportDispatcher.getInstance(this.cityCallback.fragment.context).queue();
    }
}

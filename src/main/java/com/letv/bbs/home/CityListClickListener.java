/*
 * Click handler that only asks the shared SameCityFragment to open its city list, with no report
 * call.
 */
package com.letv.bbs.home;

import android.view.View;

class CityListClickListener implements View.OnClickListener {
    final SameCityFragment fragment;

    CityListClickListener(SameCityFragment paramSameCityFragment) {
        this.fragment = paramSameCityFragment;
    }

    @Override
    public void onClick(View paramView) {
        this.fragment.openCityList();
    }
}

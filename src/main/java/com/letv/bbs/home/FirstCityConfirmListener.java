package com.letv.bbs.home;

import android.view.View;

/**
 * Confirm button for a first detection; holds the id and name captured when the dialog was built.
 */
class FirstCityConfirmListener implements View.OnClickListener {
    final CityLocationCallback cityCallback;
    final String cityId;
    final String cityName;

    FirstCityConfirmListener(CityLocationCallback cityLocationCallback, String paramString1, String paramString2) {
        this.cityCallback = cityLocationCallback;
        this.cityId = paramString1;
        this.cityName = paramString2;
    }

    @Override
    public void onClick(View paramView) {
        this.cityCallback.fragment.switchCity(this.cityId, this.cityName);
    }
}

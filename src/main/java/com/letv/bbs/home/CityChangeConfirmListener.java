package com.letv.bbs.home;

import android.view.View;

/**
 * Confirm button when the detected city differs from the current one; switches to the captured
 * city.
 */
class CityChangeConfirmListener implements View.OnClickListener {
    final CityLocationCallback cityCallback;
    final String cityId;
    final String cityName;

    CityChangeConfirmListener(CityLocationCallback cityLocationCallback, String paramString1, String paramString2) {
        this.cityCallback = cityLocationCallback;
        this.cityId = paramString1;
        this.cityName = paramString2;
    }

    @Override
    public void onClick(View paramView) {
        this.cityCallback.fragment.switchCity(this.cityId, this.cityName);
    }
}

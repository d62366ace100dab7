/*
 * Confirm handler for the dialog shown when no "city_loc_id" has been stored yet; a click switches
 * the fragment to the located id and name captured at construction.
 */
package com.letv.bbs.home;

import android.view.View;

class FirstCityConfirmListener implements View.OnClickListener {
    final CityLocationCallback cityCallback;
    final String cityId;
    final String cityName;

    FirstCityConfirmListener(CityLocationCallback cityLocationCallback, String cityId, String cityName) {
        this.cityCallback = cityLocationCallback;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public void onClick(View paramView) {
        this.cityCallback.fragment.switchCity(this.cityId, this.cityName);
    }
}

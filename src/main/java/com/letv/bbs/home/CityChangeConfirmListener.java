/*
 * Confirm handler for the dialog that CityLocationCallback shows when a city is already stored but
 * the located id differs from the fragment's current one; a click switches the fragment to the id
 * and name captured at construction.
 */
package com.letv.bbs.home;

import android.view.View;

class CityChangeConfirmListener implements View.OnClickListener {
    final CityLocationCallback cityCallback;
    final String cityId;
    final String cityName;

    CityChangeConfirmListener(CityLocationCallback cityLocationCallback, String cityId, String cityName) {
        this.cityCallback = cityLocationCallback;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public void onClick(View paramView) {
        this.cityCallback.fragment.switchCity(this.cityId, this.cityName);
    }
}

/*
 * Confirm handler used when the located city id is missing or "-1": the click passes the located
 * city name, not an id, to the fragment's startPage.
 */
package com.letv.bbs.home;

import android.view.View;

class CityNameClickListener implements View.OnClickListener {
    final CityLocationCallback cityCallback;
    final String cityName;

    CityNameClickListener(CityLocationCallback cityLocationCallback, String paramString) {
        this.cityCallback = cityLocationCallback;
        this.cityName = paramString;
    }

    @Override
    public void onClick(View paramView) {
        this.cityCallback.fragment.startPage(this.cityName);
    }
}

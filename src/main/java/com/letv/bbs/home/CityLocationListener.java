/*
 * Receives a device location fix, or its failure, keeps the coordinates in the fragment's
 * preferences and then starts the city lookup.
 */
package com.letv.bbs.home;

import com.baidu.location.BDLocation;
import com.letv.bbs.utils.LocationCallback;

class CityLocationListener implements LocationCallback {
    final SameCityFragment fragment;

    CityLocationListener(SameCityFragment sameCityFragment) {
        this.fragment = sameCityFragment;
    }

    @Override
    public void onLocationFailed() {
        this.fragment.prefs.putStringNow("city_loc_lat", (String) null);
        this.fragment.prefs.putStringNow("city_loc_lng", (String) null);
        // On failure, both stored coordinates are cleared and the lookup runs with an empty
        // location string.
        this.fragment.loadCityLocation("");
    }

    @Override
    public void onLocationReceived(BDLocation paramBDLocation) {
        this.fragment.prefs.putStringNow("city_loc_lat", "" + paramBDLocation.getLatitude());
        this.fragment.prefs.putStringNow("city_loc_lng", "" + paramBDLocation.getLongitude());
        // The lookup string is the latitude, a comma, then the longitude; for example, 39.9 and
        // 116.4 give "39.9,116.4".
        this.fragment.loadCityLocation(paramBDLocation.getLatitude() + "," + paramBDLocation.getLongitude());
    }
}

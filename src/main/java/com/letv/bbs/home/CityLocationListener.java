package com.letv.bbs.home;

import com.baidu.location.BDLocation;
import com.letv.bbs.utils.LocationCallback;
import com.letv.bbs.utils.PreferencesUtil;

/**
 * Caches the last fix as strings and asks the server which city it falls in.
 */
class CityLocationListener implements LocationCallback {
    final SameCityFragment fragment;

    CityLocationListener(SameCityFragment sameCityFragment) {
        this.fragment = sameCityFragment;
    }

    @Override
    public void onLocationFailed() {
        // Stored coordinates are cleared so a stale fix is not reused after a failure.
        this.fragment.prefs.putStringNow("city_loc_lat", (String) null);
        this.fragment.prefs.putStringNow("city_loc_lng", (String) null);
        // An empty position string still triggers the city lookup.
        this.fragment.loadCityLocation("");
    }

    @Override
    public void onLocationReceived(BDLocation paramBDLocation) {
        PreferencesUtil localPreferencesUtil = this.fragment.prefs;
        localPreferencesUtil.putStringNow("city_loc_lat", "" + paramBDLocation.getLatitude());
        PreferencesUtil localPreferencesUtil2 = this.fragment.prefs;
        localPreferencesUtil2.putStringNow("city_loc_lng", "" + paramBDLocation.getLongitude());
        // Position is sent as "lat,lng", e.g. "39.9,116.4".
        this.fragment.loadCityLocation(paramBDLocation.getLatitude() + "," + paramBDLocation.getLongitude());
    }
}

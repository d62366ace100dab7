/*
 * Click handler that gives up on device location: it removes the location callback and stops
 * locating on the shared LocationHelper, then sets up the fragment's default city.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.utils.LocationHelper;

class DefaultCityClickListener
        implements View.OnClickListener {
    final SameCityFragment fragment;

    DefaultCityClickListener(SameCityFragment sameCityFragment) {
        this.fragment = sameCityFragment;
    }

    @Override
    public void onClick(View paramView) {
        LocationHelper.getInstance().removeCallback();
        LocationHelper.getInstance().stopLocating();
        this.fragment.initDefaultCity();
    }
}

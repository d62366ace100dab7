package com.letv.bbs.home;

import android.view.View;

/**
 * Retry opens the city list.
 */
class RetryClickListener2 implements View.OnClickListener {
    final SameCityFragment fragment;

    RetryClickListener2(SameCityFragment paramSameCityFragment) {
        this.fragment = paramSameCityFragment;
    }

    @Override
    public void onClick(View paramView) {
        this.fragment.openCityList();
    }
}

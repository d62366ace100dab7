/*
 * Click handler that switches the fragment to the IntentKeys DEFAULT_APP_ID and SESSION_TOKEN pair
 * only when no city id is set; when a city is already chosen, the click does nothing.
 */
package com.letv.bbs.home;

import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.constants.IntentKeys;

class TopicSelectClickListener
        implements View.OnClickListener {
    final SameCityFragment fragment;

    TopicSelectClickListener(SameCityFragment paramSameCityFragment) {
        this.fragment = paramSameCityFragment;
    }

    @Override
    public void onClick(View paramView) {
        if (TextUtils.isEmpty(this.fragment.cityId))
            this.fragment.switchCity(IntentKeys.DEFAULT_APP_ID, IntentKeys.SESSION_TOKEN);
    }
}

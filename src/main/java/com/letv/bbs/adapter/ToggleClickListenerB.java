package com.letv.bbs.adapter;

import android.view.View;

/**
 * Passes a click on to the adapter's shared handler that opens the author's page.
 */
class ToggleClickListenerB implements View.OnClickListener {
    final SameCityAdapter outer;

    ToggleClickListenerB(SameCityAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(View view) {
        outer.openPersonalPage(view);
    }
}

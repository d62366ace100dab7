package com.letv.bbs.adapter;

import android.view.View;

/**
 * Passes a click on to the adapter's shared handler that opens the thread.
 */
class ActionClickListenerI implements View.OnClickListener {
    final SameCityAdapter outer;

    ActionClickListenerI(SameCityAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(View view) {
        outer.openThreadDetail(view);
    }
}

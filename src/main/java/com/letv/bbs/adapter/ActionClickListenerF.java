package com.letv.bbs.adapter;

import android.view.View;

/**
 * Passes a click on to the adapter's shared handler that opens the thread.
 */
class ActionClickListenerF implements View.OnClickListener {
    final SameCityAdapter outer;

    ActionClickListenerF(SameCityAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(View view) {
        outer.openThreadDetail(view);
    }
}

package com.letv.bbs.adapter;

import android.view.View;

/**
 * Passes a click on to the adapter's shared toggle handler.
 */
class ToggleClickListenerC implements View.OnClickListener {
    final ForumAdapter outer;

    ToggleClickListenerC(ForumAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(View view) {
        ForumAdapter.onToggleClick(outer, view);
    }
}

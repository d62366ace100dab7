package com.letv.bbs.adapter;

import android.view.View;

/**
 * Passes a click on to the adapter's shared toggle handler.
 */
class ToggleClickListenerB implements View.OnClickListener {
    final ForumAdapter outer;

    ToggleClickListenerB(ForumAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(View view) {
        ForumAdapter.onToggleClick(outer, view);
    }
}

package com.letv.bbs.adapter;

import android.view.View;

/**
 * Passes a click on to the adapter's shared action handler.
 */
class ActionClickListenerH implements View.OnClickListener {
    final ForumAdapter outer;

    ActionClickListenerH(ForumAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(View view) {
        ForumAdapter.onActionClick(outer, view);
    }
}

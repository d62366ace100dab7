package com.letv.bbs.adapter;

import android.view.View;

/**
 * Passes a click on to the adapter's shared action handler.
 */
class ActionClickListenerA implements View.OnClickListener {
    final ForumAdapter outer;

    ActionClickListenerA(ForumAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(View view) {
        ForumAdapter.onActionClick(outer, view);
    }
}

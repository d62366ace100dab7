package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Click listener that intentionally does nothing.
 */
class ViewLiveFragment$8 implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveFragment$8(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
    }
}

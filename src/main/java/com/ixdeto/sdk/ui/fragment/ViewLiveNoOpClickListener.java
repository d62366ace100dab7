/*
 * Setting this listener on a view marks the view clickable, so touches on it are consumed and not
 * passed to views beneath, while the click itself does nothing.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Click listener that intentionally does nothing.
 */
class ViewLiveNoOpClickListener implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveNoOpClickListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
    }
}

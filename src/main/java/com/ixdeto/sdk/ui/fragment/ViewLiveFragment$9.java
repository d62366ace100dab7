package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Click handler that closes the double-live view.
 */
class ViewLiveFragment$9 implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveFragment$9(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        this.fragment.closeDoubleLive();
    }
}

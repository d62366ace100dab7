/*
 * Click listener on ViewLiveFragment that calls closeDoubleLive for any tapped view and keeps the
 * fragment for as long as the listener lives.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Click handler that closes the double-live view.
 */
class ViewLiveCloseDoubleLiveClickListener implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveCloseDoubleLiveClickListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        this.fragment.closeDoubleLive();
    }
}

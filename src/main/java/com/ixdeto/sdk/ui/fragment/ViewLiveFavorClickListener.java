/*
 * Listener for MRelativelayout's own tap callback on ViewLiveFragment. Each call adds one to
 * addFavorNums, so n taps raise it by n, each followed by frameOnAddFavor.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.view.MRelativelayout;
import com.ixdeto.sdk.ui.view.MRelativelayout.MOnClickListener;

/**
 * Tap on the layout. It counts one favor, plays its effect and hides the chat input.
 */
class ViewLiveFavorClickListener implements MRelativelayout.MOnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveFavorClickListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void mClick() {
        // The counter is incremented before frameOnAddFavor runs, so that method sees the updated
        // count.
        this.fragment.addFavorNums++;
        this.fragment.frameOnAddFavor();
        // When the chat view is null, the favor is still counted and played, and only the hiding
        // is skipped.
        if (this.fragment.mChatView != null) {
            this.fragment.mChatView.hideInputWindow();
        }
    }
}

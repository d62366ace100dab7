/*
 * Click handler that scrolls the chat list to its newest item when a chat view exists, and then
 * sets mLookInfo to GONE so it takes no layout space.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Scrolls the chat to its newest entry and hides the look-info indicator.
 */
class ViewLiveLookInfoClickListener implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveLookInfoClickListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        if (this.fragment.mChatView != null) {
            this.fragment.mChatView.goRecyclerViewBottom();
        }
        // The indicator is hidden even when there is no chat view to scroll, so a click always
        // dismisses it.
        this.fragment.mLookInfo.setVisibility(View.GONE);
    }
}

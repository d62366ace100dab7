package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Scrolls the chat to its newest entry and hides the look-info indicator.
 */
class ViewLiveFragment$6 implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveFragment$6(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        if (this.fragment.mChatView != null) {
            this.fragment.mChatView.goRecyclerViewBottom();
        }
        this.fragment.mLookInfo.setVisibility(View.GONE);
    }
}

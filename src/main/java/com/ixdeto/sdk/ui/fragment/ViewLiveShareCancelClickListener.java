/*
 * Unlike the share-target handlers, this one calls no sendShareChatEvent and builds no text before
 * closing fragment.dialog.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Close button of the share dialog. It only dismisses the dialog.
 */
class ViewLiveShareCancelClickListener implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveShareCancelClickListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        this.fragment.dialog.dismiss();
    }
}

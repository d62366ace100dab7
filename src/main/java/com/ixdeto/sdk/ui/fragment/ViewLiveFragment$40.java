package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Close button of the share dialog. It only dismisses the dialog.
 */
class ViewLiveFragment$40 implements View.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveFragment$40(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(View view) {
        this.fragment.dialog.dismiss();
    }
}

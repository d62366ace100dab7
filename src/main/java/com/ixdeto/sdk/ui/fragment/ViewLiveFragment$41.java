package com.ixdeto.sdk.ui.fragment;

import android.content.DialogInterface;

/**
 * Dialog button handler. Any button simply dismisses the dialog.
 */
class ViewLiveFragment$41 implements DialogInterface.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveFragment$41(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

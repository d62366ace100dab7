/*
 * Dialog button handler that ignores which button was pressed and never uses the fragment it
 * holds. It only dismisses the dialog passed to onClick.
 */
package com.ixdeto.sdk.ui.fragment;

import android.content.DialogInterface;

/**
 * Dialog button handler. Any button simply dismisses the dialog.
 */
class ViewLiveDialogDismissListener implements DialogInterface.OnClickListener {
    final ViewLiveFragment fragment;

    ViewLiveDialogDismissListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

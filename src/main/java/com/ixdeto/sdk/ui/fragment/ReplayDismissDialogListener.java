/*
 * Dialog button listener that only dismisses the dialog it is attached to and leaves the
 * fragment's state untouched.
 */
package com.ixdeto.sdk.ui.fragment;

import android.content.DialogInterface;

class ReplayDismissDialogListener implements DialogInterface.OnClickListener {
    final ViewReplayFragment fragment;

    ReplayDismissDialogListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

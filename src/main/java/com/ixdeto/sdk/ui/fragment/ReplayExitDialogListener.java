/*
 * Dialog button listener for leaving the replay. It updates the background of the builder's right
 * button, clears isShowingDialog, dismisses the dialog and finishes the activity.
 */
package com.ixdeto.sdk.ui.fragment;

import android.content.DialogInterface;

class ReplayExitDialogListener implements DialogInterface.OnClickListener {
    final ViewReplayFragment fragment;

    ReplayExitDialogListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.builder.setButtonsBg("right", true);
        // The flag is cleared before dismissal, so the fragment no longer counts this dialog as
        // shown.
        this.fragment.isShowingDialog = false;
        dialog.dismiss();
        this.fragment.getActivity().finish();
    }
}

/*
 * Adapter that runs a DialogCancelListener when a dialog's negative button is pressed.
 */
package com.fendetia.facesdk.common;

import android.content.DialogInterface;

final class CancelButtonListener implements DialogInterface.OnClickListener {
    final DialogCancelListener listener;

    CancelButtonListener(DialogCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the cancel callback first, then cancels the dialog that was clicked.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.listener.onCancel();
        // cancel() comes after the callback, so the dialog is still showing while onCancel runs;
        // cancel also fires any OnCancelListener set on the dialog.
        dialogInterface.cancel();
    }
}

/*
 * Dialog button handler that runs the wrapped action first and then cancels the dialog that was
 * clicked, whichever button it was.
 */
package com.fendetia.facesdk.common;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final DialogActionListener listener;

    ExitDialogListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The action runs while the dialog is still showing; cancel follows it.
        this.listener.onAction();
        dialogInterface.cancel();
    }
}

/*
 * Dialog button handler that invokes the supplied action and then cancels the dialog. It behaves
 * like the exit handler; only the wrapped action differs.
 */
package com.fendetia.facesdk.common;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
    final DialogActionListener listener;

    RetryDialogListener(DialogActionListener retry) {
        this.listener = retry;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.listener.onAction();
        dialogInterface.cancel();
    }
}

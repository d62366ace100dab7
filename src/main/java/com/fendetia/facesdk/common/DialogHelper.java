/*
 * Builds non-cancelable AlertDialogs from string resource ids, adapting the SDK's listener
 * interfaces to the platform's click listener.
 */
package com.fendetia.facesdk.common;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows the SDK's message dialogs. Each button runs its listener and then closes the dialog.
 */
public class DialogHelper {

    public static void showSingleButtonDialog(Activity activity, int messageId, int buttonId, DialogActionListener listener) {
        // setCancelable(false) turns off dismissal with back, so the dialog closes only through
        // the button.
        new AlertDialog.Builder(activity).setMessage(messageId).setCancelable(false)
                .setPositiveButton(buttonId, new ExitDialogListener(listener)).show();
    }

    public static void showConfirmDialog(Activity activity, int messageId, int confirmId, int cancelId,
            DialogActionListener confirmListener, DialogCancelListener cancelListener) {
        // CancelButtonListener calls cancelListener without a null check, so it has to be non-null
        // for the negative button to work.
        new AlertDialog.Builder(activity).setMessage(messageId).setCancelable(false)
                .setPositiveButton(confirmId, new RetryDialogListener(confirmListener))
                .setNegativeButton(cancelId, new CancelButtonListener(cancelListener)).show();
    }
}

/*
 * Alert dialog with a message and two buttons: the positive one runs the callback's onclick, and
 * the negative one only closes the dialog.
 */
package com.letv.loginsdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.letv.loginsdk.R;

/**
 * Offered after too many password logins: go on with an SMS code login instead.
 */
public class MessageLoginDialog extends AlertDialog {

    public interface MessageLoginDialogCallback {
        void onclick();
    }

    public MessageLoginDialog(Context context, final MessageLoginDialogCallback callback) {
        super(context);
        setMessage(context.getString(R.string.login_to_messagelogin));
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_to_messagelogin_ensure), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onclick();
            }
        });
        // The cast picks the listener overload of setButton; with a null listener, AlertDialog
        // still dismisses on the press.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.login_to_messagelogin_cancle), (OnClickListener) null);
    }
}

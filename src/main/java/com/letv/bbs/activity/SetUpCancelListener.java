/*
 * Dialog button handler for the setup screen that only dismisses the dialog; the held activity is
 * not used.
 */
package com.letv.bbs.activity;

import android.content.DialogInterface;

class SetUpCancelListener implements DialogInterface.OnClickListener {
    final SetUpActivity activity;

    SetUpCancelListener(SetUpActivity setupactivity) {
        activity = setupactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}

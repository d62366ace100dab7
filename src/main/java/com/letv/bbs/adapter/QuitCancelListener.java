/*
 * Cancel handler for the quit dialog; it only dismisses the dialog and sends no request.
 */
package com.letv.bbs.adapter;

import android.content.DialogInterface;

class QuitCancelListener implements android.content.DialogInterface.OnClickListener {
    final GroupQuitAdapter owner;

    QuitCancelListener(GroupQuitAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}

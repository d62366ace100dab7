/*
 * Cancel choice of the phone-check network error dialog: it ends the activity with result code
 * 106.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.common.DialogCancelListener;

class CancelNetAction implements DialogCancelListener {
    final PhoneCheckErrorCallback parent;

    CancelNetAction(PhoneCheckErrorCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        parent.host.activity.setResult(106);
        parent.host.activity.finish();
    }
}

/*
 * Retry choice of the phone-check network error dialog: shows a toast, then repeats checkPhoneCode
 * with the phone and token kept by its parent.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.common.DialogActionListener;

class RetryNetAction implements DialogActionListener {
    final PhoneCheckErrorCallback parent;

    RetryNetAction(PhoneCheckErrorCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.host.view.showToast("");
        parent.host.checkPhoneCode(parent.phone, parent.token);
    }
}

/*
 * Dialog action that moves the flow to step 2 and then fills the account field with the phone held
 * by the ErrorHandler.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

class RetryWithCode implements DialogActionListener {
    final ErrorHandler parent;

    RetryWithCode(ErrorHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.flow.notifyStep(2);
        parent.flow.facade.setAccount(
                parent.inputPhone);
    }
}

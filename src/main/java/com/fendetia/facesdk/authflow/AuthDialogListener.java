/*
 * OK action of the auditing dialog that ErrorHandler shows for bind error 1018; like the
 * phone-request variant, it records "305" and then passes 121 to setTitleRes.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Auditing dialog listener: stats step "305", finishes with code 121.
 */
class AuthDialogListener implements DialogActionListener {
    final ErrorHandler handler;

    AuthDialogListener(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAction() {
        handler.flow.view.addStep("305");
        handler.flow.facade.setTitleRes(121);
    }
}

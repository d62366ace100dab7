/*
 * OK action of the auditing dialog that ResultHandler shows for phone-request error 1018; it
 * records step "305" first, then passes 121 to setTitleRes.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Auditing dialog listener: stats step "305", finishes with code 121.
 */
class AuditDialogListener implements DialogActionListener {
    final ResultHandler handler;

    AuditDialogListener(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAction() {
        handler.flow.view.addStep("305");
        handler.flow.facade.setTitleRes(121);
    }
}

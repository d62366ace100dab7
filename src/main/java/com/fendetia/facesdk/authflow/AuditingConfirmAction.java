/*
 * Button action for the auditing dialog that ResponseCodeHandler shows on error 1018; pressing it
 * records step 305 and sets title resource 121 through the flow's facade.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

class AuditingConfirmAction implements DialogActionListener {
    final ResponseCodeHandler handler;

    AuditingConfirmAction(ResponseCodeHandler h) {
        this.handler = h;
    }

    @Override
    public void onAction() {
        this.handler.flow.view.addStep("305");
        this.handler.flow.facade.setTitleRes(121);
    }
}

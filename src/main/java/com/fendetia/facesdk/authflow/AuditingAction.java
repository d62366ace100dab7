/*
 * Dialog action for the auditing notice that ErrorCodeListener shows on error 1018; pressing it
 * records step 305 and sets title resource 121.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

class AuditingAction implements DialogActionListener {
    final ErrorCodeListener listener;

    AuditingAction(ErrorCodeListener l) {
        this.listener = l;
    }

    @Override
    public void onAction() {
        this.listener.flow.view.addStep("305");
        this.listener.flow.facade.setTitleRes(121);
    }
}

package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * OK button callback for the auditing dialog: stats step "305", finishes with code 121.
 */
class AuditClickListener implements DialogActionListener {
    /**
     * Handler of the phone request whose flow is finished.
     */
    final PhoneResponseHandler handler;

    AuditClickListener(PhoneResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAction() {
        // Step "305" is logged first, then the activity finishes with code 121.
        handler.flow.view.addStep("305");
        handler.flow.facade.setTitleRes(121);
    }
}

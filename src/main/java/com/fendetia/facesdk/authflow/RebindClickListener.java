package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Listener for the rebundling dialog on error 1021.
 * Stats step "308", finishes with code 123.
 */
class RebindClickListener implements DialogActionListener {
    /**
     * Response handler whose flow is finished when the button is pressed.
     */
    final ResponseHandler handler;

    RebindClickListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAction() {
        // Step "308" is logged before the activity is finished with code 123.
        handler.flow.view.addStep("308");
        handler.flow.facade.setTitleRes(123);
    }
}

package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Listener for the missing face dialog.
 * Stats step "306", hides the bottom page and restarts the capture.
 */
class MissingFaceClickListener implements DialogActionListener {
    /**
     * Response handler whose flow holds the facade used to restart capture.
     */
    final ResponseHandler handler;

    MissingFaceClickListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAction() {
        handler.flow.view.addStep("306");
        // Value 8 is View.GONE; the bottom page is hidden before capture restarts.
        handler.flow.facade.getRegistView().setVisibility(8);
        // Capture restarts without resetting the face detector, unlike MissingFaceRetryListener.
        handler.flow.facade.showRegistView();
    }
}

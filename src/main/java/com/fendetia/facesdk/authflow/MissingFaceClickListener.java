package com.fendetia.facesdk.authflow;

import android.view.View;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Listener for the missing face dialog.
 * Stats step "306", hides the overlay and restarts the capture.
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
        // The overlay is hidden before capture restarts.
        handler.flow.facade.getContentView().setVisibility(View.GONE);
        // Capture restarts without resetting the face detector, unlike MissingFaceRetryListener.
        handler.flow.facade.showRegistView();
    }
}

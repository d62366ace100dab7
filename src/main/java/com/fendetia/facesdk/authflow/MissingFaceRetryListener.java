package com.fendetia.facesdk.authflow;

import android.view.View;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Listener for the missing face dialog on bind error 1020.
 * Hides the overlay, resets the detector and restarts the capture.
 */
class MissingFaceRetryListener implements DialogActionListener {
    /**
     * Bind failure handler whose facade owns the detector and capture.
     */
    final ErrorHandler handler;

    MissingFaceRetryListener(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAction() {
        handler.flow.view.addStep("306");
        handler.flow.facade.getContentView().setVisibility(View.GONE);
        handler.flow.facade.showRegistView();
    }
}

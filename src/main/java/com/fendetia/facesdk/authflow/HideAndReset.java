package com.fendetia.facesdk.authflow;

import android.view.View;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Hides the overlay view and restarts.
 */
class HideAndReset implements DialogActionListener {
    final ErrorHandler parent;

    HideAndReset(ErrorHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.flow.view.addStep("306");
        // The overlay is hidden before the scan view is reset and the flow restarted.
        parent.flow.facade.getContentView().setVisibility(View.GONE);
        parent.flow.facade.showRegistView();
    }
}

package com.fendetia.facesdk.authflow;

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
        // 8 is View.GONE. The overlay is hidden before the scan view is reset and the flow
        // restarted.
        parent.flow.facade.getContentView().setVisibility(8);
        parent.flow.facade.showRegistView();
    }
}

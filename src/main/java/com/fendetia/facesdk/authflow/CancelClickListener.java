package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Dialog action for RebundleListener: records step "307" and finishes with code 122.
 */
class CancelClickListener implements DialogActionListener {
    /**
     * Enclosing listener; the flow's view and facade are reached through its flow field.
     */
    final RebundleListener outer;

    CancelClickListener(RebundleListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAction() {
        // The step is recorded before finishing, so it is logged while the activity is still open.
        outer.flow.view.addStep("307");
        outer.flow.facade.setTitleRes(122);
    }
}

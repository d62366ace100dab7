package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Dialog action that records step 317 and closes the flow with result code 117.
 */
class ShowErrorAction implements DialogActionListener {
    final FlowParams params;

    ShowErrorAction(FlowParams p) {
        this.params = p;
    }

    @Override
    public void onAction() {
        this.params.flow.view.addStep("317");
        this.params.flow.facade.finishWithCode(117);
    }
}

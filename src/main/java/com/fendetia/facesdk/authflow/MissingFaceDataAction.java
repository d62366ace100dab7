/*
 * Dialog action for the button press: it records step 306 in the flow's view, hides the facade's
 * content view and shows the registration view again.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Same steps as MissingFaceRetryAction; this one is used for error code 1012.
 */
class MissingFaceDataAction implements DialogActionListener {
    final ErrorCodeListener listener;

    MissingFaceDataAction(ErrorCodeListener l) {
        this.listener = l;
    }

    @Override
    public void onAction() {
        this.listener.flow.view.addStep("306");
        this.listener.flow.facade.getContentView().setVisibility(View.GONE);
        this.listener.flow.facade.showRegistView();
    }
}

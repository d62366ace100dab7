/*
 * Dialog action bound to ErrorCodeListener2. It records step 306, hides the facade's content view
 * with GONE so the view takes no space, then shows the registration view.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Closes the missing-face dialog: hides the overlay and resumes scanning without a scanner reset.
 */
class UnfreezeMissingFaceAction implements DialogActionListener {
    final ErrorCodeListener2 listener;

    UnfreezeMissingFaceAction(ErrorCodeListener2 l) {
        this.listener = l;
    }

    @Override
    public void onAction() {
        this.listener.flow.view.addStep("306");
        this.listener.flow.facade.getContentView().setVisibility(View.GONE);
        this.listener.flow.facade.showRegistView();
    }
}

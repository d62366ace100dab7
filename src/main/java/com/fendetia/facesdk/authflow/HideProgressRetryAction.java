/*
 * Dialog action that restarts scanning for a known phone: it records step 306, hides the content
 * view, prefills the login view with the stored phone, reports step 7 to the host and then shows
 * the regist view.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

import com.fendetia.facesdk.common.DialogActionListener;

class HideProgressRetryAction implements DialogActionListener {
    final VerifyResultCallback params;

    HideProgressRetryAction(VerifyResultCallback p) {
        this.params = p;
    }

    @Override
    public void onAction() {
        this.params.host.view.addStep("306");
        // The overlay goes away before scanning resumes.
        this.params.host.facade.getContentView().setVisibility(View.GONE);
        this.params.host.facade.getLoginView().setPhone(this.params.phone);
        this.params.host.notifyStep(7);
        this.params.host.facade.showRegistView();
    }
}

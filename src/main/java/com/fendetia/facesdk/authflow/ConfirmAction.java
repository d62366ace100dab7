/*
 * Confirm handler that shows a toast and asks for a new app token; success continues in
 * AppTokenCallback2, failure goes to IgnoreAction, and cancelling does nothing.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.RequestParamsBuilder;

class ConfirmAction implements AuthCallback {
    final ErrorHandler parent;

    ConfirmAction(ErrorHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.flow.facade.showToast("");
        RequestParamsBuilder.requestAppToken(parent.flow.activity, new AppTokenCallback2(this),
                new IgnoreAction(this));
    }

    @Override
    public void onCancel() {
        // Nothing to do
    }
}

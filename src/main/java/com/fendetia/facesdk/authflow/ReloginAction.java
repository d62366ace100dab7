/*
 * Confirm handler for ResponseCodeHandler's fallback network dialog: it resends requestAuthState
 * with the original phone and input, then shows an empty toast.
 */
package com.fendetia.facesdk.authflow;

class ReloginAction implements AuthCallback {
    final ResponseCodeHandler handler;

    ReloginAction(ResponseCodeHandler h) {
        this.handler = h;
    }

    @Override
    public void onConfirm() {
        this.handler.flow.requestAuthState(this.handler.phone, this.handler.input);
        this.handler.flow.facade.showToast("");
    }

    @Override
    public void onCancel() {
    }
}

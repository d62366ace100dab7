/*
 * Confirm button of the login network error dialog. It only forwards to the callback's onConfirm.
 */
package com.fendetia.facesdk.login;

class CancelWrapper implements com.fendetia.facesdk.common.DialogActionListener {

    final LoginPresenter outer;
    final ActionCallback callback;

    CancelWrapper(LoginPresenter presenter, ActionCallback callback) {
        this.outer = presenter;
        this.callback = callback;
    }

    @Override
    public void onAction() {
        this.callback.onConfirm();
    }
}

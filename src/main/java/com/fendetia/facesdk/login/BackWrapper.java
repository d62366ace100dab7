/*
 * Back button of the login network error dialog. It sets title resource 106 on the view, then
 * forwards to the callback's onCancel.
 */
package com.fendetia.facesdk.login;

class BackWrapper implements com.fendetia.facesdk.common.DialogCancelListener {

    final LoginPresenter outer;
    final ActionCallback callback;

    BackWrapper(LoginPresenter presenter, ActionCallback callback) {
        this.outer = presenter;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        this.outer.view.setTitleRes(106);
        this.callback.onCancel();
    }
}

/*
 * Button action for the auditing dialog. It records tracker step 305 and sets view title resource
 * 121 on the login presenter.
 */
package com.fendetia.facesdk.login;

class AuditingAction implements com.fendetia.facesdk.common.DialogActionListener {

    final ResultCallback callback;

    AuditingAction(ResultCallback outer) {
        this.callback = outer;
    }

    @Override
    public void onAction() {
        this.callback.outer.tracker.addStep("305");
        this.callback.outer.view.setTitleRes(121);
    }
}

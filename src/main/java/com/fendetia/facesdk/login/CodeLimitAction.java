/*
 * Button action for the code-over-limit dialog. It records tracker step 311 and sets view title
 * resource 108 on the login presenter.
 */
package com.fendetia.facesdk.login;

class CodeLimitAction implements com.fendetia.facesdk.common.DialogActionListener {

    final ResultCallback callback;

    CodeLimitAction(ResultCallback outer) {
        this.callback = outer;
    }

    @Override
    public void onAction() {
        this.callback.outer.tracker.addStep("311");
        this.callback.outer.view.setTitleRes(108);
    }
}

/*
 * Dialog action for a verify-result dialog: pressing it records step 317 and sets title resource
 * 117, the same as IdExistRetryAction.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

class ShowErrorAction implements DialogActionListener {
    final VerifyResultCallback params;

    ShowErrorAction(VerifyResultCallback p) {
        this.params = p;
    }

    @Override
    public void onAction() {
        this.params.host.view.addStep("317");
        this.params.host.facade.setTitleRes(117);
    }
}

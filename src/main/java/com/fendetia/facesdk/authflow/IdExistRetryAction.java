/*
 * Button action of the id-exists dialog shown for error 1015; pressing it records step 317 and
 * sets title resource 117.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

class IdExistRetryAction implements DialogActionListener {
    final ResponseCodeHandler handler;

    IdExistRetryAction(ResponseCodeHandler h) {
        this.handler = h;
    }

    @Override
    public void onAction() {
        this.handler.flow.view.addStep("317");
        this.handler.flow.facade.setTitleRes(117);
    }
}

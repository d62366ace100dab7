/*
 * Button action of the under-review dialog shown for error 1018: it records step 305 and sets the
 * flow title resource to 121.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

class RefuseAction implements DialogActionListener {
    final VerifyResultCallback parent;

    RefuseAction(VerifyResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.host.view.addStep("305");
        parent.host.facade.setTitleRes(121);
    }
}

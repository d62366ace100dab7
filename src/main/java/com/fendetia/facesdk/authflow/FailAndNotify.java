/*
 * Dialog cancel listener that sets the flow title resource to 106 and then forwards the cancel to
 * the wrapped AuthCallback, in that order.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogCancelListener;

class FailAndNotify implements DialogCancelListener {
    final BaseAuthFlow parent;
    final AuthCallback onFail;

    FailAndNotify(BaseAuthFlow parent, AuthCallback onFail) {
        this.parent = parent;
        this.onFail = onFail;
    }

    @Override
    public void onCancel() {
        parent.facade.setTitleRes(106);
        onFail.onCancel();
    }
}

package com.fendetia.facesdk.login;

import com.fendetia.facesdk.common.DialogCancelListener;

class CancelNetAction implements DialogCancelListener {
    final NetErrorCallback2 parent;

    CancelNetAction(NetErrorCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        // Choosing back ends the screen with result 106.
        parent.host.activity.setResult(106);
        parent.host.activity.finish();
    }
}

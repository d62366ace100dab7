/*
 * Cancel handler for a dialog of AvatarPresenter's screen; it acts on the presenter's activity and
 * holds no state of its own.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.common.DialogCancelListener;

/**
 * Cancel action: finish with result code 106.
 */
class AvatarUploadBackAction implements DialogCancelListener {
    final AvatarPresenter host;

    AvatarUploadBackAction(AvatarPresenter host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
        // Cancelling the dialog returns 106 to the caller and closes.
        host.activity.setResult(106);
        host.activity.finish();
    }
}

/*
 * Retry choice of the upload error dialog: records step 303, then calls uploadFace again with the
 * same phone, file, token and code.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.common.DialogActionListener;

class RetryUploadAction implements DialogActionListener {
    final UploadErrorCallback parent;

    RetryUploadAction(UploadErrorCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.host.tracker.addStep("303");
        parent.host.uploadFace(parent.phone, parent.file, parent.token, parent.code);
    }
}

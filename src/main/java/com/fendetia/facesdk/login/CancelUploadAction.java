/*
 * Back choice of the upload retry dialog: records step 304, then ends the activity with result
 * code 106.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.common.DialogCancelListener;

class CancelUploadAction implements DialogCancelListener {
    final UploadErrorCallback parent;

    CancelUploadAction(UploadErrorCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        parent.host.tracker.addStep("304");
        parent.host.activity.setResult(106);
        parent.host.activity.finish();
    }
}

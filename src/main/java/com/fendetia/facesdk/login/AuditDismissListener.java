package com.fendetia.facesdk.login;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Dismiss action for audit dialog: finish with result code 121.
 */
class AuditDismissListener implements DialogActionListener {
    final ErrorCodeHandler parent;

    AuditDismissListener(ErrorCodeHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        // Confirming the under-review (1018) dialog ends the screen with 121.
        parent.host.activity.setResult(121);
        parent.host.activity.finish();
    }
}

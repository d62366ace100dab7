/*
 * Failure handler for the token request made by ConfirmAction; the failure is ignored and no state
 * changes.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.DismissCallback;

class IgnoreAction implements DismissCallback {
    final ConfirmAction parent;

    IgnoreAction(ConfirmAction parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure() {
        // Nothing to do
    }
}

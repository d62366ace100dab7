/*
 * Adapts an AuthCallback to a dialog action: onAction only forwards to onConfirm, so the wrapped
 * callback's onCancel is never reached through this wrapper.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.common.DialogActionListener;

/**
 * Small listener wrapping AuthCallback.onConfirm().
 */
class ActionWrapper implements DialogActionListener {
    final BaseAuthFlow flow;
    final AuthCallback action;

    ActionWrapper(BaseAuthFlow flow, AuthCallback action) {
        this.flow = flow;
        this.action = action;
    }

    @Override
    public void onAction() {
        action.onConfirm();
    }
}

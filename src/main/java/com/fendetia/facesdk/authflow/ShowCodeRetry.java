/*
 * Delayed step that, unless the activity is finishing, stores the entered phone as the flow's last
 * phone and passes it to setEmail.
 */
package com.fendetia.facesdk.authflow;

class ShowCodeRetry implements Runnable {
    final ErrorHandler parent;

    ShowCodeRetry(ErrorHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!parent.flow.activity.isFinishing()) {
            parent.flow.lastPhone = parent.inputPhone;
            parent.flow.facade.setEmail(parent.inputPhone);
        }
    }
}

/*
 * Delayed step that, unless the activity is finishing, hides the content view, stores the entered
 * phone as the flow's last phone and shows the register view.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

class HideAndShowCode implements Runnable {
    final ErrorHandler parent;

    HideAndShowCode(ErrorHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!parent.flow.activity.isFinishing()) {
            parent.flow.facade.getContentView().setVisibility(View.GONE);
            parent.flow.lastPhone = parent.inputPhone;
            parent.flow.facade.showRegistView();
        }
    }
}

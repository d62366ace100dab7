/*
 * Delayed step that hides the content view and shows the register view; it is skipped when the
 * activity is already finishing.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

class HideAndShowResult implements Runnable {
    final ErrorHandler parent;

    HideAndShowResult(ErrorHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!parent.flow.activity.isFinishing()) {
            parent.flow.facade.getContentView().setVisibility(View.GONE);
            parent.flow.facade.showRegistView();
        }
    }
}

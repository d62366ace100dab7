/*
 * Button action for the rebind flow's error 1020 dialog: pressing it records step 306, hides the
 * content view and returns to the regist view.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

import com.fendetia.facesdk.common.DialogActionListener;

class MissingFaceRetryAction implements DialogActionListener {
    final ErrorCodeListener listener;

    MissingFaceRetryAction(ErrorCodeListener l) {
        this.listener = l;
    }

    @Override
    public void onAction() {
        this.listener.flow.view.addStep("306");
        this.listener.flow.facade.getContentView().setVisibility(View.GONE);
        this.listener.flow.facade.showRegistView();
    }
}

/*
 * Button action of the missing-face dialog that ResponseCodeHandler shows for error 1012; it hides
 * the content view and shows the regist view without recording a step.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

import com.fendetia.facesdk.common.DialogActionListener;

class MissingFaceHideAction implements DialogActionListener {
    final ResponseCodeHandler handler;

    MissingFaceHideAction(ResponseCodeHandler h) {
        this.handler = h;
    }

    @Override
    public void onAction() {
        this.handler.flow.facade.getContentView().setVisibility(View.GONE);
        this.handler.flow.facade.showRegistView();
    }
}

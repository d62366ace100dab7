package com.fendetia.facesdk.authflow;

class HideAndShowCode implements Runnable {
    final ErrorHandler parent;

    HideAndShowCode(ErrorHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!parent.flow.activity.isFinishing()) {
            parent.flow.facade.getContentView().setVisibility(8);
            // Unlike HideAndShowResult, this records the entered phone before the scan restarts.
            parent.flow.lastPhone = parent.inputPhone;
            parent.flow.facade.showRegistView();
        }
    }
}

package com.fendetia.facesdk.authflow;

class HideAndShowResult implements Runnable {
    final ErrorHandler parent;

    HideAndShowResult(ErrorHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Posted with a delay. All view work is skipped if the activity started finishing
        // meanwhile.
        if (!parent.flow.activity.isFinishing()) {
            parent.flow.facade.getContentView().setVisibility(8);
            parent.flow.facade.showRegistView();
        }
    }
}

package com.fendetia.facesdk.authflow;

class ShowRescanResult implements Runnable {
    final VerifyResultCallback parent;

    ShowRescanResult(VerifyResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!parent.host.activity.isFinishing()) {
            parent.host.facade.getContentView().setVisibility(8);
            // The phone is recorded as lastPhone before the scan view is reset and the flow
            // restarted.
            parent.host.lastPhone = parent.phone;
            parent.host.facade.showRegistView();
        }
    }
}

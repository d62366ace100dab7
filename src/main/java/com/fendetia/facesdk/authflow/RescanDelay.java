package com.fendetia.facesdk.authflow;

class RescanDelay implements Runnable {
    final VerifyResultCallback parent;

    RescanDelay(VerifyResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Reads pendingPhone at run time. It was set just before this runnable was posted.
        parent.host.facade.showRebundleGuide(
                parent.host.pendingPhone);
    }
}

package com.fendetia.facesdk.login;

/**
 * Runnable that finishes with result code 120 after a delay.
 */
class DelayedFinish implements Runnable {
    final ErrorCodeHandler parent;

    DelayedFinish(ErrorCodeHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Posted only from the 1017 branch. It runs on the host handler once the delay ends.
        parent.host.activity.setResult(120);
        parent.host.activity.finish();
    }
}

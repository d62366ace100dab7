/*
 * Delayed step that, while the activity is still alive, saves the phone held in
 * VerifyResultCallback as the host's lastPhone and hands it to facade.setEmail.
 */
package com.fendetia.facesdk.authflow;

class FinishLoginRunnable implements Runnable {
    final VerifyResultCallback params;

    FinishLoginRunnable(VerifyResultCallback p) {
        this.params = p;
    }

    @Override
    public void run() {
        if (!this.params.host.activity.isFinishing()) {
            this.params.host.lastPhone = this.params.phone;
            this.params.host.facade.setEmail(this.params.phone);
        }
    }
}

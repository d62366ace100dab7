/*
 * Retry button for a failed code send. It records step 303 and sends the code again for the
 * username kept by the error callback.
 */
package com.fendetia.facesdk.login;

class RetryAction implements com.fendetia.facesdk.common.DialogActionListener {

    final NetErrorCallback outer;

    RetryAction(NetErrorCallback retry) {
        this.outer = retry;
    }

    @Override
    public void onAction() {
        this.outer.outer.tracker.addStep("303");
        this.outer.outer.sendCode(this.outer.s);
    }
}

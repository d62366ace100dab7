/*
 * Answers the network-error dialog for a token login: confirm records step 303 and retries
 * loginWithToken with the same phone and token, while cancel records step 304.
 */
package com.fendetia.facesdk.authflow;

class NetworkErrorCallback implements AuthCallback {
    final VerifyResultCallback params;

    NetworkErrorCallback(VerifyResultCallback p) {
        this.params = p;
    }

    @Override
    public void onConfirm() {
        this.params.host.view.addStep("303");
        this.params.host.loginWithToken(this.params.phone, this.params.token);
    }

    @Override
    public void onCancel() {
        this.params.host.view.addStep("304");
    }
}

/*
 * Failure handler for the app token refresh that error 1006 triggers. It does nothing, so a failed
 * refresh leaves the screen unchanged.
 */
package com.fendetia.facesdk.login;

class EmptyFailureCallback implements com.fendetia.facesdk.DismissCallback {

    final ResultCallback callback;

    EmptyFailureCallback(ResultCallback outer) {
        this.callback = outer;
    }

    @Override
    public void onFailure() {
    }
}

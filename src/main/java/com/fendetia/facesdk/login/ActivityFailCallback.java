/*
 * Failure callback that ignores the error code and always ends the activity with result code 109.
 */
package com.fendetia.facesdk.login;


/**
 * Finishes with result code 109 on failure.
 */
class ActivityFailCallback implements com.fendetia.facesdk.FailureCallback {
    final AuthPresenter host;

    ActivityFailCallback(AuthPresenter host) {
        this.host = host;
    }

    @Override
    public void onError(int errorCode) {
        host.activity.setResult(109);
        host.activity.finish();
    }
}

package com.fendetia.facesdk.login;

import com.fendetia.facesdk.FailureCallback;

/**
 * Finishes with result code 109 on failure.
 */
class ActivityFailCallback implements FailureCallback {
    final AuthPresenter host;

    ActivityFailCallback(AuthPresenter host) {
        this.host = host;
    }

    @Override
    public void onError(int errorCode) {
        // Every error code is handled alike. The code itself is not passed to the caller.
        host.activity.setResult(109);
        host.activity.finish();
    }
}

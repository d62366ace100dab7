package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.FailureCallback;

/**
 * Refresh failure is ignored; no further step follows.
 */
class ReauthFailListener implements FailureCallback {
    final ReauthAction action;

    ReauthFailListener(ReauthAction a) {
        this.action = a;
    }

    @Override
    public void onFailure() {
    }
}

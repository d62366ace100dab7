package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.DismissCallback;

/**
 * Token refresh failure is ignored, and the flow stops here.
 */
class ReauthTokenFailListener implements DismissCallback {
    final ReauthCallback callback;

    ReauthTokenFailListener(ReauthCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onFailure() {
    }
}

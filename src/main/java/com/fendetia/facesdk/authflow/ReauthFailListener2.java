/*
 * Failure listener for the bind flow's token request; its onFailure is empty, so nothing follows a
 * failure.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.DismissCallback;

class ReauthFailListener2 implements DismissCallback {
    final ReauthCallback callback;

    ReauthFailListener2(ReauthCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onFailure() {
    }
}

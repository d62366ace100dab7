/*
 * Failure listener for the rebind token request; a failed refresh triggers no further action.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.DismissCallback;

class ReauthFailListener implements DismissCallback {
    final ReauthAction action;

    ReauthFailListener(ReauthAction a) {
        this.action = a;
    }

    @Override
    public void onFailure() {
    }
}

package com.fendetia.facesdk.login;

import com.fendetia.facesdk.api.SecureEmailCheckFailListener;

/**
 * Failure callback for the secure email check; does nothing.
 */
class NoopIntCallback implements SecureEmailCheckFailListener {
    final PhoneCheckPresenter host;

    NoopIntCallback(PhoneCheckPresenter host) {
        this.host = host;
    }

    /**
     * A failed check makes no change to the view at all.
     */
    @Override
    public void onFailure(int errorCode) {
        // Nothing to do
    }
}

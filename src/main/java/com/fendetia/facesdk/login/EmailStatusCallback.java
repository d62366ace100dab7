/*
 * Applies a secure email check result to the view: loading stops and the secure layout visibility
 * is set to 0. A verified email is then shown as bound; otherwise the input appears, prefilled
 * when an email is set but not verified.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.api.SecureEmailCheckListener;

import org.json.JSONObject;

/**
 * Success callback for the secure email check.
 */
class EmailStatusCallback implements SecureEmailCheckListener {
    final PhoneCheckPresenter host;

    EmailStatusCallback(PhoneCheckPresenter host) {
        this.host = host;
    }

    @Override
    public void onSuccess(JSONObject data) {
        host.view.setLoading(false);
        host.view.setSecureLayoutVisibility(0);
        if (data.optBoolean("isVerified")) {
            host.view.showBoundEmail(
                    data.optString("email"));
        } else {
            // Missing flags read as false, so a response without them shows an empty input.
            if (data.optBoolean("isSet")) {
                host.view.setEmailText(
                        data.optString("email"));
            }
            host.view.showEmailInput();
        }
    }
}

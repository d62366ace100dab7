/*
 * Success step of setting a secure email: the view shows that a message was sent to the email
 * captured at construction; the response body is not read.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.api.SecureEmailVerifyListener;

import org.json.JSONObject;

class EmailSetCallback implements SecureEmailVerifyListener {
    final PhoneCheckPresenter host;
    final String email;

    EmailSetCallback(PhoneCheckPresenter host, String email) {
        this.host = host;
        this.email = email;
    }

    @Override
    public void onSuccess(JSONObject data) {
        host.view.showEmailSent(email);
    }
}

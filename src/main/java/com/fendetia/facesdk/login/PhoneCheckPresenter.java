/*
 * Starts a phone check and a phone code verification for the view. Each request carries the stored
 * app_token along with its own success and error callbacks, which are built from this presenter.
 */
package com.fendetia.facesdk.login;

import android.app.Activity;

import com.fendetia.facesdk.api.SecureEmailChecker;
import com.fendetia.facesdk.api.SecureEmailVerifyRequester;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.callback.SecureEmailCallback;

public class PhoneCheckPresenter {

    Activity activity;
    SecureEmailCallback view;

    public PhoneCheckPresenter(Activity activity, SecureEmailCallback view) {
        this.activity = activity;
        this.view = view;
    }

    public void checkPhone(String phone) {
        new SecureEmailChecker(this.activity, UserInfoStore.getString(this.activity, "app_token"), phone, new EmailStatusCallback(this), new NoopIntCallback(this));
    }

    public void checkPhoneCode(String phone, String code) {
        // The requester gets the code before the phone, the reverse of this method's parameter
        // order. The success callback keeps the phone, and the error callback keeps both values.
        new SecureEmailVerifyRequester(this.activity, UserInfoStore.getString(this.activity, "app_token"), code, phone, new EmailSetCallback(this, phone), new PhoneCheckErrorCallback(this, phone, code));
    }
}

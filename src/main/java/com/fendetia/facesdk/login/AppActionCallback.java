/*
 * Success step of RetryLoginAction's token request: it passes the stored app_action value, not the
 * callback argument, to the view's app token, then retries the avatar upload.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.ConfirmCallback;
import com.fendetia.facesdk.common.UserInfoStore;

class AppActionCallback implements ConfirmCallback {
    final RetryLoginAction parent;

    AppActionCallback(RetryLoginAction parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String action) {
        parent.host.view.setAppToken(
                UserInfoStore.getString(parent.host.activity,
                        "app_action"));
        parent.host.uploadAvatar();
    }
}

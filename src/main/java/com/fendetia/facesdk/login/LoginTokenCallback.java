/*
 * Handles a successful app token refresh after error 1006. It copies the stored app_token into the
 * session and sends the code again to the same phone.
 */
package com.fendetia.facesdk.login;

class LoginTokenCallback implements com.fendetia.facesdk.ConfirmCallback {

    final ResultCallback callback;

    LoginTokenCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        com.fendetia.facesdk.common.UserSession.getInstance().appToken = com.fendetia.facesdk.common.UserInfoStore.getString(this.callback.outer.activity, "app_token");
        this.callback.outer.sendCode(this.callback.phone);
    }
}

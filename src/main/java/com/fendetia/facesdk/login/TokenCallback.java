/*
 * Handles a successful app token request. It stops loading, copies the stored app_token into the
 * session, and runs proceed through ReloadTask 800 ms later.
 */
package com.fendetia.facesdk.login;

class TokenCallback implements com.fendetia.facesdk.ConfirmCallback {

    final LoginPresenter outer;

    TokenCallback(LoginPresenter presenter) {
        this.outer = presenter;
    }

    @Override
    public void onSuccess(String result) {
        this.outer.view.setLoading(false);
        com.fendetia.facesdk.common.UserSession.getInstance().appToken = com.fendetia.facesdk.common.UserInfoStore.getString(this.outer.activity, "app_token");
        this.outer.timerHandler.postDelayed(new ReloadTask(this), 800);
    }
}

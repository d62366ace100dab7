/*
 * Continues with proceed on the presenter once the app token has been stored.
 */
package com.fendetia.facesdk.login;

class ReloadTask implements Runnable {

    final TokenCallback callback;

    ReloadTask(TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.outer.proceed();
    }
}

/*
 * Callback with no-argument onSuccess and onError methods; LogoutResponse can invoke both for one
 * reply.
 */
package com.letv.bbs.account;

public interface LogoutListener {
    public void onSuccess();

    public void onError();
}

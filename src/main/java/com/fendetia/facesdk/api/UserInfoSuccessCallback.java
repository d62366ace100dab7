/*
 * Receives an integer result code from a successful user-info request.
 */
package com.fendetia.facesdk.api;

public interface UserInfoSuccessCallback {
    void onSuccess(int code);
}

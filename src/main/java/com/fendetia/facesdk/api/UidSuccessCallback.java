/*
 * Receives an integer result code from a successful uid request.
 */
package com.fendetia.facesdk.api;

public interface UidSuccessCallback {
    void onSuccess(int code);
}

/*
 * Receives an integer result code from a uid authorization check.
 */
package com.fendetia.facesdk.api;

public interface UidAuthSuccessCallback {
    void onSuccess(int code);
}

/*
 * Callback that takes an integer error code. sendVerifyCode sends refused requests and requests
 * that could not be made to two separate instances.
 */
package com.fendetia.facesdk;

/**
 * Receives the error code of a failed SDK call.
 */
public interface FailureCallback {
    void onError(int errorCode);
}

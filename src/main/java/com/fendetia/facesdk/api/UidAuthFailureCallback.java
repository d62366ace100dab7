/*
 * Receives the numeric error code when a uid authorization check fails.
 */
package com.fendetia.facesdk.api;

public interface UidAuthFailureCallback {
    void onError(int errorCode);
}

/*
 * Receives the numeric error code when a uid request is refused or fails.
 */
package com.fendetia.facesdk.api;

public interface UidFailureCallback {
    void onError(int errorCode);
}

/*
 * Receives the numeric error code when a user-info request is refused or fails.
 */
package com.fendetia.facesdk.api;

public interface UserInfoFailureCallback {
    void onError(int errorCode);
}

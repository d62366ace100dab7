/*
 * Receives the numeric error code when a behavior report is refused or fails.
 */
package com.fendetia.facesdk.api;

public interface BehaviorFailureCallback {
    void onError(int errorCode);
}

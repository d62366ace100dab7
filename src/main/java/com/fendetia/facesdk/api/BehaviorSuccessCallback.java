/*
 * Callback that BehaviorReporter hands to its response listener; it takes one integer code.
 */
package com.fendetia.facesdk.api;

public interface BehaviorSuccessCallback {
    void onSuccess(int code);
}

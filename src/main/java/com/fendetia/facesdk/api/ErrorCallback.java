/*
 * Signals a failed request without details; each implementation shown reports code 1000 onward.
 */
package com.fendetia.facesdk.api;

public interface ErrorCallback {
    void onError();
}

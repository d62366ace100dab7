/*
 * Receives the outcome of a two-button prompt, such as the network-error dialog that BaseAuthFlow
 * shows.
 */
package com.fendetia.facesdk.authflow;

public interface AuthCallback {
    void onCancel();

    void onConfirm();
}

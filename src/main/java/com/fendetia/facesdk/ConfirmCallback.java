/*
 * One-method callback for a successful step: requestAppToken passes the stored app token, and
 * showConfirmDialog passes an empty string.
 */
package com.fendetia.facesdk;

/**
 * Receives the text confirmed in an SDK input dialog.
 */
public interface ConfirmCallback {
    void onSuccess(String word);
}

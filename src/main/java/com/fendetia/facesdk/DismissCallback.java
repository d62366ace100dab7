/*
 * One-method callback for the failed or cancelled branch of requestAppToken and showConfirmDialog.
 */
package com.fendetia.facesdk;

/**
 * Called when an SDK input dialog is dismissed without confirming.
 */
public interface DismissCallback {
    void onFailure();
}

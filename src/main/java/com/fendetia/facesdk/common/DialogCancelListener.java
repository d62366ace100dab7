/*
 * Callback for the negative button, wrapped by CancelButtonListener.
 */
package com.fendetia.facesdk.common;

/**
 * Called when the cancel button of an SDK confirm dialog is pressed.
 */
public interface DialogCancelListener {
    void onCancel();
}

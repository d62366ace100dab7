/*
 * Callback for the positive or single button of DialogHelper's dialogs.
 */
package com.fendetia.facesdk.common;

/**
 * Called when the action button of an SDK dialog is pressed.
 */
public interface DialogActionListener {
    void onAction();
}

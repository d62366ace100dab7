/*
 * Two-outcome callback for a confirm or back choice, used by the login retry dialogs.
 */
package com.fendetia.facesdk.login;

public interface ActionCallback {
    void onConfirm();

    void onCancel();
}

/*
 * Receives notice when a slide toast is shown and when it is dismissed.
 */
package com.ixdeto.sdk.ui.view;

public interface SlideToastCallback {

    public void onShow();

    public void onDismiss();
}

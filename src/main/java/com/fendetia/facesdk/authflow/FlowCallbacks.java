package com.fendetia.facesdk.authflow;

/**
 * UI feedback contract for presenting authentication state to the user.
 */
public interface FlowCallbacks {

    void showProgress();

    void showMessage(String message);

    void showMessageWithTitle(String title, String message);

    /**
     * Hints and messages are separate calls. Each has a variant that also takes a title.
     */
    void setHint(String hint);

    void setHintWithTitle(String title, String hint);

    void showError(String message);
}

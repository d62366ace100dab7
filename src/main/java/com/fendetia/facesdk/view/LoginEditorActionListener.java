/*
 * Lets the keyboard's Done action submit the login form: while the login button is clickable and a
 * listener is set, it reports view id 0 with the button to listener.onViewChanged and consumes the
 * event.
 */
package com.fendetia.facesdk.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final PopLoginView loginView;

    LoginEditorActionListener(PopLoginView view) {
        this.loginView = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the default handling run.
        if (actionId == EditorInfo.IME_ACTION_DONE && this.loginView.loginButton.isClickable() && this.loginView.listener != null) {
            this.loginView.listener.onViewChanged(0, this.loginView.loginButton);
            return true;
        }
        return false;
    }
}

package com.fendetia.facesdk.view;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Lets the keyboard's done action submit the login form, but only while the login button is
 * enabled.
 */
class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final PopLoginView loginView;

    LoginEditorActionListener(PopLoginView view) {
        this.loginView = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; returning false lets the default handling run.
        if (actionId == 6 && this.loginView.loginButton.isClickable() && this.loginView.listener != null) {
            this.loginView.listener.onViewChanged(0, this.loginView.loginButton);
            return true;
        }
        return false;
    }
}

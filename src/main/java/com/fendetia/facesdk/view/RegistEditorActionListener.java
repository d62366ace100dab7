/*
 * Lets the keyboard's Done action (6 is EditorInfo.IME_ACTION_DONE) submit registration by
 * reporting view id 1 and the register button to the listener, but only while that button is
 * clickable and a listener exists.
 */
package com.fendetia.facesdk.view;

import android.view.KeyEvent;
import android.widget.TextView;

class RegistEditorActionListener implements TextView.OnEditorActionListener {
    final PopRegistView registView;

    RegistEditorActionListener(PopRegistView view) {
        this.registView = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != 6 || !this.registView.registButton.isClickable() || this.registView.listener == null) {
            return false;
        }
        this.registView.listener.onViewChanged(1, this.registView.registButton);
        return true;
    }
}

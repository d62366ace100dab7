/*
 * Dialog key listener. Returning true consumes the key, so back does not reach the dialog's
 * default handling. Every other key returns false and is handled normally.
 */
package com.ixdeto.sdk.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ReplayKeyListener implements DialogInterface.OnKeyListener {
    final ViewReplayFragment fragment;

    ReplayKeyListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Swallow the search and back keys.
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}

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
        if (keyCode == 84 || keyCode == 4) {
            return true;
        }
        return false;
    }
}

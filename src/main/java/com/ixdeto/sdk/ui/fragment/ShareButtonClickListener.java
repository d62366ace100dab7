/*
 * Share button listener that forwards the click to the fragment's info callback, and does nothing
 * when no callback is set.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ShareButtonClickListener implements OnClickListener {
    final StartLiveFragment fragment;

    ShareButtonClickListener(StartLiveFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (fragment.onFragmentInfoCallback != null) {
            fragment.onFragmentInfoCallback.onShareCallback();
        }
    }
}

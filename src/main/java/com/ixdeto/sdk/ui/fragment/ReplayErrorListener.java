/*
 * Error callback for replay playback. It ignores both the message and the code and always asks the
 * fragment to show its error dialog.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.player.Interface.LeVideoView;

class ReplayErrorListener implements LeVideoView.OnErrorListener {
    final ViewReplayFragment fragment;

    ReplayErrorListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A playback error shows the error dialog with its default text.
     */
    public void callBack(String errMsg, int errCode) {
        // errMsg and errCode are not passed on, so every error reaches the dialog in the same way.
        this.fragment.showErrorDialog("");
    }
}

/*
 * Runnable that holds a network path and a local path. When run, it passes both to the fragment's
 * downloadLogFile on whatever thread executes it.
 */
package com.ixdeto.sdk.ui.fragment;

class ReplayDownloadLogRunnable implements Runnable {
    final ViewReplayFragment fragment;
    final String pathNet;
    final String pathLocal;

    ReplayDownloadLogRunnable(ViewReplayFragment fragment, String pathNet, String pathLocal) {
        this.fragment = fragment;
        this.pathNet = pathNet;
        this.pathLocal = pathLocal;
    }

    public void run() {
        this.fragment.downloadLogFile(this.pathNet, this.pathLocal);
    }
}

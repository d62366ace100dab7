/*
 * Hides the StatusListFragment empty view; StatusListHandler posts this one second after showing
 * that view when the list is reset.
 */
package com.letv.bbs.home;

import android.view.View;

class HideViewRunnable implements Runnable {
    final StatusListHandler handler;

    HideViewRunnable(StatusListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.fragment.emptyView.setVisibility(View.GONE);
    }
}

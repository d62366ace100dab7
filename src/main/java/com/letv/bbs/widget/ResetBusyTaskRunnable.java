/*
 * Runnable that resets the given ExpandLayout's expanded flag to false whenever it runs.
 */
package com.letv.bbs.widget;

class ResetBusyTaskRunnable implements Runnable {
    final ExpandLayout layout;

    ResetBusyTaskRunnable(ExpandLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.expanded = false;
    }
}

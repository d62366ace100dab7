/*
 * Runnable that sets the given ExpandLayout's expanded flag back to false when run.
 */
package com.letv.bbs.widget;

class ResetBusyFlagRunnable implements Runnable {
	final ExpandLayout layout;

	ResetBusyFlagRunnable(ExpandLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.expanded = false;
	}
}

/*
 * Posted by ExpandClickListener; when run it sets the layout's expanded flag back to false so
 * clicks are accepted again.
 */
package com.letv.bbs.widget;

class ResetBusyRunnable implements Runnable {
	final ExpandClickListener owner;

	ResetBusyRunnable(ExpandClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.layout.expanded = false;
	}
}

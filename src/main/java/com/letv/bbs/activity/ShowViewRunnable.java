/*
 * Makes ReplayActivity's toolbar visible; as a Runnable it can be posted to run later on the UI
 * thread.
 */
package com.letv.bbs.activity;

import android.view.View;

class ShowViewRunnable implements Runnable {

	final ReplayActivity activity;

	ShowViewRunnable(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.toolbarLayout.setVisibility(View.VISIBLE);
	}

}

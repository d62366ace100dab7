/*
 * Hides the comment loading view; CommentCreateCallback posts it on the main looper 200 ms after a
 * successful post.
 */
package com.letv.bbs.activity;

import android.view.View;

class HideLoadingRunnable implements Runnable {
	final CommentCreateCallback host;

	HideLoadingRunnable(CommentCreateCallback commentCreateCallback) {
		this.host = commentCreateCallback;
	}

	@Override
	public void run() {
		host.activity.loadingView.setVisibility(View.GONE);
	}
}

/*
 * Completion listener for the registration activity that ignores the done event.
 */
package com.fendetia.facesdk.aty;

import com.fendetia.facesdk.view.OnDoneListener;

class FaceStateEmptyListener implements OnDoneListener {
	final FaceRegistActivity activity;

	FaceStateEmptyListener(FaceRegistActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty, so the done event causes no action here.
	 */
	@Override
	public void onDone() {
	}
}

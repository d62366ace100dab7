/*
 * Camera error listener for FaceCaptureActivity whose onDone is empty, so camera errors there
 * trigger no reaction.
 */
package com.fendetia.facesdk.aty;

import com.fendetia.facesdk.view.OnDoneListener;

class EmptyFaceCallback implements OnDoneListener {
	final FaceCaptureActivity activity;

	EmptyFaceCallback(FaceCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {

	}
}

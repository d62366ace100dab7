/*
 * Attributes error callback that forwards the error code unchanged to the registration activity's
 * onNetworkError.
 */
package com.fendetia.facesdk.aty;

import com.fendetia.facesdk.api.AttributesErrorCallback;

class StatusCodeAdapter implements AttributesErrorCallback {
	final FaceRegistActivity activity;

	StatusCodeAdapter(FaceRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAttributesError(int errorCode) {
		activity.onNetworkError(errorCode);
	}

}

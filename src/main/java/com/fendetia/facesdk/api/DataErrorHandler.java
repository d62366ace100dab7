/*
 * Error handler for AppTokenChecker requests that calls the fail listener's onFailure, and does
 * nothing when no listener is set.
 */
package com.fendetia.facesdk.api;

class DataErrorHandler implements ErrorCallback {
	final AppTokenChecker request;
	final AppTokenCheckFailListener failureCallback;

	DataErrorHandler(final AppTokenChecker request, final AppTokenCheckFailListener failureCallback) {
		this.request = request;
		this.failureCallback = failureCallback;
	}

	@Override
	public void onError() {
		if (this.failureCallback != null) {
			this.failureCallback.onFailure();
		}
	}
}

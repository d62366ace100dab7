/*
 * Upload failure callback that passes the reply's error_code to the capture activity's onError;
 * optInt yields 0 when that field is absent.
 */
package com.fendetia.facesdk.aty;

import org.json.JSONObject;

import com.fendetia.facesdk.api.InfoRequestFailureCallback;

class UploadErrorListener implements InfoRequestFailureCallback {
	final CaptureFaceListener activity;

	UploadErrorListener(CaptureFaceListener activity) {
		this.activity = activity;
	}

	@Override
	public void onError(JSONObject response) {
		this.activity.activity.onError(response.optInt("error_code"));
	}
}

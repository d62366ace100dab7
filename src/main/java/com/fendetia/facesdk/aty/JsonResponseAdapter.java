/*
 * Attributes callback that passes the result to onFaceCaptured as text.
 */
package com.fendetia.facesdk.aty;

import org.json.JSONObject;

import com.fendetia.facesdk.api.AttributesCallback;

class JsonResponseAdapter implements AttributesCallback {
	final FaceRegistActivity activity;

	JsonResponseAdapter(FaceRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAttributes(JSONObject attributes) {
		// String.valueOf turns a null object into the text "null" instead of throwing.
		activity.onFaceCaptured(String.valueOf(attributes));
	}
}

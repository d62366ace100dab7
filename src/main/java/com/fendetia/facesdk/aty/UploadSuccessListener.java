/*
 * Upload success callback that hands the reply's data object to onDataReceived; optJSONObject
 * yields null when data is missing or not an object.
 */
package com.fendetia.facesdk.aty;

import org.json.JSONObject;

import com.fendetia.facesdk.api.InfoRequestSuccessCallback;

/**
 * 获取数据回调类
 * 
 * 
 */
class UploadSuccessListener implements InfoRequestSuccessCallback {

	final CaptureFaceListener activity;

	UploadSuccessListener(CaptureFaceListener activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject response) {
		activity.activity.onDataReceived(response.optJSONObject("data"));
	}
}

/*
 * Success listener taking a JSONObject, handed to CrashLogUploader's response handler.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface CrashLogUploadListener {
	public abstract void onSuccess( JSONObject json );
}

/*
 * Error listener type accepted by CrashLogUploader's constructor, receiving a JSONObject.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface CrashLogUploadErrorListener {
	public abstract void onError( JSONObject error );
}

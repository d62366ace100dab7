/*
 * Success listener taking a JSONObject, handed to SdkUpdateChecker's response handler.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface SdkUpdateListener {
	public abstract void onSuccess( JSONObject json );
}

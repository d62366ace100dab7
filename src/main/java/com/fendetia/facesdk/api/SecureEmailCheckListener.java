/*
 * Success listener taking a JSONObject, handed to SecureEmailChecker's response handler.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface SecureEmailCheckListener {
	public abstract void onSuccess( JSONObject json );
}

/*
 * Success listener taking a JSONObject, handed to SecureEmailVerifyRequester's response handler.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface SecureEmailVerifyListener {
	public abstract void onSuccess( JSONObject json );
}

/*
 * Error callback taking a JSONObject, handed to AuthStateRequestOwner's response listener and
 * error callback.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface AuthStateRequestFailureCallback {
	public abstract void onError( JSONObject json );
}

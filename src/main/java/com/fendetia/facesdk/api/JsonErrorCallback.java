/*
 * Error callback taking a JSONObject, handed to VerifyRequestOwner's ParseErrorCallback.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface JsonErrorCallback {
	public abstract void onError( JSONObject json );
}

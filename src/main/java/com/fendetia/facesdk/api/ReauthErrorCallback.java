/*
 * Error callback taking a JSONObject, handed to ThawAccountRequester's response and error
 * handlers.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface ReauthErrorCallback {
	public abstract void onError( JSONObject json );
}

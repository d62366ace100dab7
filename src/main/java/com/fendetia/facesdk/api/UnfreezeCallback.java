/*
 * Success callback taking a JSONObject, handed to ThawAccountRequester's response handler.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface UnfreezeCallback {
	public abstract void onSuccess( JSONObject json );
}

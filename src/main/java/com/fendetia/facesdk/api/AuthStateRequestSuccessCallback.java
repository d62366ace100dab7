/*
 * Success callback taking a JSONObject, handed to AuthStateRequestOwner's response listener.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface AuthStateRequestSuccessCallback {
	public abstract void onSuccess( JSONObject json );
}

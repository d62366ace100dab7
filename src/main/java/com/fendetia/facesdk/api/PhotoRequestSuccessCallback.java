/*
 * Success callback taking a JSONObject, handed to PhotoRequestOwner's response listener.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface PhotoRequestSuccessCallback {
	public abstract void onSuccess( JSONObject json );
}

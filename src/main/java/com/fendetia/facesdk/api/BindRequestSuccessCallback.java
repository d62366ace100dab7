/*
 * Success callback taking a JSONObject, handed to BindRequestOwner's response listener.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface BindRequestSuccessCallback {
	public abstract void onSuccess( JSONObject json );
}

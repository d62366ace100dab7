/*
 * Success callback taking a JSONObject, handed to InfoRequestOwner's response listener.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface InfoRequestSuccessCallback {
	public abstract void onSuccess( JSONObject json );
}

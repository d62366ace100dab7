/*
 * Success callback taking a JSONObject, handed to TokenRequestOwner's response listener.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface TokenSuccessCallback {
	public abstract void onSuccess( JSONObject json );
}

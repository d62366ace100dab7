/*
 * Error callback taking a JSONObject, handed to BindRequestOwner's handlers.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface BindRequestFailureCallback {
	public abstract void onError( JSONObject json );
}

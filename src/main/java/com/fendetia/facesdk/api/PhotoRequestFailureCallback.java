/*
 * Error callback taking a JSONObject, handed to PhotoRequestOwner's handlers.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface PhotoRequestFailureCallback {
	public abstract void onError( JSONObject json );
}

/*
 * Error callback taking a JSONObject, handed to InfoRequestOwner's handlers.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface InfoRequestFailureCallback {
	public abstract void onError( JSONObject json );
}

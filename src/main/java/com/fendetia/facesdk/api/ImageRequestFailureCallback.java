/*
 * Error callback taking a JSONObject, handed to ImageRequestOwner's handlers.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface ImageRequestFailureCallback {
	public abstract void onError( JSONObject json );
}

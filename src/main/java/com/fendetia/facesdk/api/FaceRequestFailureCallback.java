/*
 * Error callback taking a JSONObject, handed to FaceRequestOwner's handlers.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface FaceRequestFailureCallback {
	public abstract void onError( JSONObject json );
}

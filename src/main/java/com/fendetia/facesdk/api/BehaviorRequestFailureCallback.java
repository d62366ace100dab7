/*
 * Error callback taking a JSONObject, handed to BehaviorRequestOwner's handlers.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface BehaviorRequestFailureCallback {
	public abstract void onError( JSONObject json );
}

/*
 * Success callback taking a JSONObject, handed to VerifyRequestOwner's StatusResponseListener.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface JsonResultCallback {
	public abstract void onSuccess( JSONObject response );
}

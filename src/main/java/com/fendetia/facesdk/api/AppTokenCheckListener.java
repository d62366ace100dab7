/*
 * Success callback taking a JSONObject, handed by AppTokenChecker to DataResponseHandler2.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface AppTokenCheckListener {
	public abstract void onSuccess( JSONObject json );
}

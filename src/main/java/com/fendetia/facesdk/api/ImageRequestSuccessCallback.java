/*
 * Success callback for ImageRequestOwner whose onSuccess may throw JSONException.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

public interface ImageRequestSuccessCallback {
	public abstract void onSuccess( JSONObject json ) throws JSONException;
}

/*
 * Parses an AppTokenChecker reply. Status 200 hands the data object, which may be null, to the
 * success listener. Any other status, including a missing one read as 0, goes to the fail
 * listener.
 */
package com.fendetia.facesdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class DataResponseHandler2 implements StringResponseListener {
	final AppTokenChecker request;
	final AppTokenCheckListener successCallback;
	final AppTokenCheckFailListener failureCallback;

	DataResponseHandler2(final AppTokenChecker request, final AppTokenCheckListener successCallback, final AppTokenCheckFailListener failureCallback) {
		this.request = request;
		this.successCallback = successCallback;
		this.failureCallback = failureCallback;
	}

	@Override
	public void onResponse(final String response) {
		try {
			final JSONObject result = new JSONObject(response);
			if (result.optInt("status") == 200) {
				if (this.successCallback != null) {
					final JSONObject node_data = result.optJSONObject("data");
					this.successCallback.onSuccess(node_data);
				}
			} else {
				if (this.failureCallback != null) {
					this.failureCallback.onFailure();
					System.err.println(result.optString("message"));
				}
			}
		} catch (final JSONException ignored) {
			// A body that is not JSON prints the exception and reaches neither listener.
			ignored.printStackTrace();
		}
	}
}

/*
 * Constructing the owner sends a GET to app/openid_authorized with app_token and open_id in the
 * query string. CheckResponseListener also receives the context as well as both callbacks.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class CheckRequestOwner {

	public CheckRequestOwner(Context context, String appToken, String openId,
			final CheckRequestSuccessCallback successCallback,
			final CheckRequestFailureCallback failureCallback) {
		new HttpRequest2(context, HttpMethod.GET,
				SdkConstants.FACELOGIN_BASE_URL + "app/openid_authorized", null,
				null, new CheckResponseListener(this, context,
						successCallback, failureCallback), new CheckErrorCallback(
						this, failureCallback), "app_token", appToken, 
							"open_id", openId);
	}
}

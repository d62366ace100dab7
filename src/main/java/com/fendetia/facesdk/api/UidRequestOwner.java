/*
 * Constructing the owner posts app_token and phone to user/request_auth_code.
 * PhotoResponseListener and PhotoErrorCallback receive this owner and the callbacks.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class UidRequestOwner {

	public UidRequestOwner(Context context, String appToken, String phone,
			final UidRequestSuccessCallback successCallback,
			final UidRequestFailureCallback failureCallback) {
		new HttpRequest2(context, HttpMethod.POST,
				SdkConstants.FACELOGIN_BASE_URL + "user/request_auth_code", null, null,
				new PhotoResponseListener(this, successCallback, failureCallback), new PhotoErrorCallback(this, failureCallback),
				"app_token", appToken, "phone", phone);
	}
}

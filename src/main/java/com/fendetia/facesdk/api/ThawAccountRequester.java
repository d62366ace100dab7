/*
 * Constructing the requester posts a face image to app/request_thaw_account with the app token,
 * phone, image format and position. DataResponseHandler receives both callbacks, while
 * DefaultErrorHandler gets only the ReauthErrorCallback.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

import java.io.File;

public class ThawAccountRequester {

	public ThawAccountRequester(Context context, File imageFile, String appToken, String phone, String img_type, String position,
			final UnfreezeCallback successCallback, final ReauthErrorCallback failureCallback) {
		new HttpRequest2(context, HttpMethod.POST,
				SdkConstants.FACELOGIN_BASE_URL + "app/request_thaw_account",
				"face", imageFile, new DataResponseHandler(this,
						successCallback, failureCallback),
						 new DefaultErrorHandler(this, failureCallback),
				"app_token", appToken, "phone", phone, "format", img_type, "position", position);
		
	}
}

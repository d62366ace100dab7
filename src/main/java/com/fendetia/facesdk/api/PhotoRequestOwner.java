/*
 * Constructing the owner posts a face image to app/request_rebundle_account with the app token,
 * phone, image format and position, without a hack-detection flag. PhotoVerifyResponseListener and
 * PhotoVerifyErrorCallback receive this owner and the callbacks.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

import java.io.File;

public class PhotoRequestOwner {

	public PhotoRequestOwner(Context context, File imageFile,
			String appToken, String phone, String img_type, String position,
				final PhotoRequestSuccessCallback successCallback,
					final PhotoRequestFailureCallback failureCallback) {
		new HttpRequest2(context, HttpMethod.POST,
				SdkConstants.FACELOGIN_BASE_URL + "app/request_rebundle_account", "face", imageFile,
							new PhotoVerifyResponseListener(this,
								successCallback, failureCallback),
									new PhotoVerifyErrorCallback(this, failureCallback),
										  "app_token", appToken, "phone", phone,
											"format", img_type, "position", position);
	}
}

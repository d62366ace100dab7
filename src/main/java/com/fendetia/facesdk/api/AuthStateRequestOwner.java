/*
 * Constructing the owner posts a signup request to user/sdk_onekey_signup. The avatar map goes out
 * as the multipart files. The token, profile fields, business flag and hack-detection flag go out
 * as form fields. AuthStateResponseListener and AuthStateErrorCallback receive this owner together
 * with the callbacks.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.FaceSdkUtils;

import java.util.Map;

public class AuthStateRequestOwner {

	public AuthStateRequestOwner(Context context, Map avatar, String app_token, String name, 
			String email,String phone, String position, String appUid, String info,
			final AuthStateRequestSuccessCallback successCallback,
			final AuthStateRequestFailureCallback failureCallback) {
		// The flag is read from the stored app action flags before the request is built and is
		// sent as the string true or false.
		boolean needHackDetect = FaceSdkUtils.getAppActionFlag( context, "needHackDetect" );
		new HttpRequest2(context, HttpMethod.POST,
				SdkConstants.FACELOGIN_BASE_URL + "user/sdk_onekey_signup", avatar,
				new AuthStateResponseListener(this, successCallback,
						failureCallback), new AuthStateErrorCallback(this,
						failureCallback), "app_token", app_token, "name",
							name, "email", email, "phone", phone, "position",
								position, "app_uid", appUid, "info", info,
									"is_business", RequestParamsBuilder.getInstance().getBusinessFlag(),
									"need_hack_detect", "" + needHackDetect);
	}
}

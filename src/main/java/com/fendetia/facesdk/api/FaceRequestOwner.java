/*
 * Constructing the owner posts to user/sdk_partner_signup. The avatar map goes out as files, and
 * the app token, sso token, position and business flag go out as fields. need_hack_detect is fixed
 * to the string false here instead of being read from the app action flags.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.api.http.core.HttpMethod;

import java.util.Map;

public class FaceRequestOwner {

	public FaceRequestOwner(Context context, Map avatar, String app_token, String sso_token, String position, 
			final FaceRequestSuccessCallback successCallback,
			final FaceRequestFailureCallback failureCallback){
		new HttpRequest2(context, HttpMethod.POST,
				SdkConstants.FACELOGIN_BASE_URL + "/user/sdk_partner_signup", avatar,
				new FaceResponseListener(this, successCallback, context,
						failureCallback), new FaceErrorCallback(this,
						failureCallback), "app_token", app_token, "sso_token", sso_token,
							"position", position, 
								"is_business", RequestParamsBuilder.getInstance().getBusinessFlag(),
								"need_hack_detect", "" + "false");
	}
}

/*
 * Constructing the owner posts a face image to user/sdk_login with the token, phone, image format,
 * position, business flag and hack-detection flag. BindResponseListener also receives the context
 * and phone as well as both callbacks. HttpRequest2 drops any field whose value is null or empty.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.FaceSdkUtils;

import java.io.File;

public class BindRequestOwner {

	public BindRequestOwner(Context context, File imageFile, String app_token, String phone, String img_type, String position,
			final BindRequestSuccessCallback successCallback,
			final BindRequestFailureCallback failureCallback){
		boolean needHackDetect = FaceSdkUtils.getAppActionFlag( context, "needHackDetect" );
		new HttpRequest2(context, HttpMethod.POST,
				SdkConstants.FACELOGIN_BASE_URL + "user/sdk_login", "face", imageFile,
				new BindResponseListener(this, context, phone, successCallback, failureCallback),
						new BindErrorCallback(this, failureCallback),
						"app_token", app_token, "phone", phone, "format", img_type,
						"position", position, "is_business", RequestParamsBuilder.getInstance().getBusinessFlag(),
								"need_hack_detect", "" + needHackDetect);
	}
}

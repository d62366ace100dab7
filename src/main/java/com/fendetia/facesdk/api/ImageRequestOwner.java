/*
 * Constructing the owner posts a face image to app/request_token. The fields are the app token,
 * auth code, phone, image format, position and the hack-detection flag read from the app action
 * flags. ImageResponseListener and ImageErrorCallback receive this owner and the callbacks.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.FaceSdkUtils;

import java.io.File;

public class ImageRequestOwner {
	
	public ImageRequestOwner(Context context, File imageFile, String appToken, 
					String authCode, String phone, String img_type, String position,
							final ImageRequestSuccessCallback successCallback,
						 final ImageRequestFailureCallback failureCallback)
	{
		boolean needHackDetect = FaceSdkUtils.getAppActionFlag( context, "needHackDetect" );
		new HttpRequest2(context, HttpMethod.POST,
				SdkConstants.FACELOGIN_BASE_URL + "app/request_token", "face", imageFile,
							new ImageResponseListener(this,
								successCallback, failureCallback),
									new ImageErrorCallback(this, failureCallback),
										  "app_token", appToken, "auth_code", authCode,
											"phone", phone, "format", img_type, "position",position,
											"need_hack_detect", "" + needHackDetect);
	}
}

/*
 * Constructing the owner posts an image file as the face part, with the app token, to
 * app/liveness. BehaviorResponseHandler and BehaviorErrorCallback receive this owner and the
 * callbacks.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

import java.io.File;

public class BehaviorRequestOwner {

	public BehaviorRequestOwner(Context context, File imageFile, String appToken,
			final BehaviorRequestSuccessCallback successCallback,
			final BehaviorRequestFailureCallback failureCallback){
		new HttpRequest2(context,HttpMethod.POST, 
				SdkConstants.FACELOGIN_BASE_URL + "/app/liveness", "face", imageFile, 
				new BehaviorResponseHandler(this, successCallback, failureCallback), 
					new BehaviorErrorCallback(this, failureCallback), "app_token", appToken);
	}
}

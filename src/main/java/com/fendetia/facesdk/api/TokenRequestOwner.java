/*
 * Reads the stored access token expiry in epoch seconds. While it is still valid, the constructor
 * posts a face image to user/get_attributes with the app and access tokens, format and position. A
 * past or missing expiry, which defaults to 0, reports 1007 without any request.
 * AccessTokenResponseListener also receives the context.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.UserInfoStore;

import java.io.File;

public class TokenRequestOwner {
	
	public TokenRequestOwner(Context context, String app_token, String at, File imageFile, String img_type, String position,
			final TokenSuccessCallback successCallback,
			final TokenFailureCallback failureCallback) {
		int expired = UserInfoStore.getInt(context, "access_token_expired", 0);
		if(expired < System.currentTimeMillis() / 1000){
			if(failureCallback != null){
				failureCallback.onError(1007);
			}
		}else{
			new HttpRequest2(context, HttpMethod.POST,
					SdkConstants.FACELOGIN_BASE_URL + "user/get_attributes", "face", 
					imageFile, new AccessTokenResponseListener(this,
							context, successCallback, failureCallback),
							new TokenErrorCallback(this, failureCallback),
							"app_token",app_token, "access_token",at, 
							"format",img_type,"position",position);
		}
	}
}

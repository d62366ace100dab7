/*
 * Reads the stored access token expiry. If it has not passed, the constructor posts the app and
 * access tokens to user/sdk_logout. Otherwise it reports code 1007 at once and sends no request.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.UserInfoStore;

public class LoginRequestOwner {

	public LoginRequestOwner(Context context, String app_token, String at,
			final LoginRequestSuccessCallback successCallback,
			final LoginRequestFailureCallback failureCallback) {
		int expired = UserInfoStore.getInt(context, "access_token_expired", 0);
		// The expiry is compared with epoch seconds, and a missing value defaults to 0, so it
		// counts as expired. For example, a stored 1000 against a current 2000 fails with 1007.
		if(expired < System.currentTimeMillis() / 1000){
			if(failureCallback != null){
				failureCallback.onError(1007);
			}
		}else{
			new HttpRequest2(context, HttpMethod.POST,
					SdkConstants.FACELOGIN_BASE_URL + "user/sdk_logout", null, null,
							new LoginResponseListener(this,
								successCallback, context, failureCallback),
								new LoginErrorCallback(this, failureCallback),
									"app_token", app_token,
									"access_token", at);
		}
	}

}

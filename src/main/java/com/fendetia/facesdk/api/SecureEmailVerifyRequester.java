/*
 * Constructing the requester posts the app token, request token and email to
 * user/secure_email/send_verify. AccessTokenResponseHandler receives both listeners and
 * AccessTokenFailureHandler only the failure one, each along with this requester.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class SecureEmailVerifyRequester {
	public SecureEmailVerifyRequester( Context context, String appToken, final String requestToken, final String email,
			final SecureEmailVerifyListener successListener, final SecureEmailVerifyErrorListener failListener ){
		new HttpRequest2( context, HttpMethod.POST, 
				SdkConstants.FACELOGIN_BASE_URL + "user/secure_email/send_verify", null, null, new AccessTokenResponseHandler( this,
						successListener, failListener ), 
					new AccessTokenFailureHandler( this, failListener ), 
						"app_token", appToken, "request_token",requestToken, "email", email); 
	}
}

/*
 * Constructing the checker posts app_token and request_token to user/secure_email/check.
 * ErrorCodeResponseHandler gets both listeners and ErrorCodeErrorHandler only the failure one,
 * each along with this checker.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class SecureEmailChecker {
	public SecureEmailChecker( Context context, String appToken, final String requestToken, 
			final SecureEmailCheckListener successListener,
				 final SecureEmailCheckFailListener failListener ) {
		new HttpRequest2( context, HttpMethod.POST, 
				SdkConstants.FACELOGIN_BASE_URL + "user/secure_email/check", null, null, new ErrorCodeResponseHandler( this,
						successListener, failListener ), 
					new ErrorCodeErrorHandler( this, failListener ), 
						"app_token", appToken,
						"request_token", requestToken); 
	}
}

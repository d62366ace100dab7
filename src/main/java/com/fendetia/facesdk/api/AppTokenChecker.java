/*
 * Constructing the checker posts the app token, the device info and a fixed sdk_version string to
 * check/app_token through HttpRequest2. DataResponseHandler2 gets both listeners and
 * DataErrorHandler gets only the failure one, each along with this checker.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class AppTokenChecker {

	public AppTokenChecker( Context context, String appToken, final String deviceInfo,
			final AppTokenCheckListener successListener, final AppTokenCheckFailListener failListener ){
		// The two nulls match the String/File constructor of HttpRequest2, so no file part is
		// attached.
		new HttpRequest2( context, HttpMethod.POST, 
				SdkConstants.FACELOGIN_BASE_URL + "check/app_token", null, null, new DataResponseHandler2( this,
						successListener, failListener ), 
					new DataErrorHandler( this, failListener ), 
						"app_token", appToken,
						"sdk_version", "20160809",
						"device_info", deviceInfo); 
	}
}

/*
 * Constructing the checker sends a GET to sdk/update_files with the app token and a fixed
 * sdk_version in the query string. SimpleResponseHandler and SimpleFailureHandler receive this
 * checker and the listeners.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class SdkUpdateChecker {
	public SdkUpdateChecker(Context context, String appToken,
			final SdkUpdateListener successListener,
			final SdkUpdateErrorListener failureListener) {
		new HttpRequest2(context, HttpMethod.GET,
				SdkConstants.FACELOGIN_BASE_URL + "sdk/update_files", null, null,
				new SimpleResponseHandler(this, successListener,
						failureListener), new SimpleFailureHandler(this,
						failureListener), "app_token", appToken, "sdk_version",
				"20160809");
	}
}

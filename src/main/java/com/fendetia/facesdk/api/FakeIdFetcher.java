/*
 * Constructing the fetcher sends a GET to user/fake_id with app_token and app_uid in the query.
 * LoginResponseHandler, which also gets the context, and LoginErrorHandler receive this fetcher
 * and the listeners.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class FakeIdFetcher {
	public FakeIdFetcher(Context context, String appToken, String appUid,
			final FakeIdListener successListener,
			final FakeIdErrorListener errorListener) {
		new HttpRequest2(context, HttpMethod.GET,
				SdkConstants.FACELOGIN_BASE_URL + "user/fake_id", null,
				null, new LoginResponseHandler(this, context,
						successListener, errorListener), new LoginErrorHandler(
						this, errorListener), "app_token", appToken, "app_uid", appUid);
	}
}

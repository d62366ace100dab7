/*
 * Constructing the owner posts to user/fast_signup. The avatar map goes out as files, with the app
 * token, phone, device identifier, position, app uid, info, business flag and hack-detection flag
 * as fields. StatusResponseListener and ParseErrorCallback receive this owner with the JSON
 * callbacks. HttpRequest2 omits any field that is null or empty, such as an absent app uid.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.FaceSdkUtils;

import java.util.Map;

public class VerifyRequestOwner {
	public VerifyRequestOwner(Context context, Map avatar, String app_token, String phone, String position, 
			String appUid, String info, 
			final JsonResultCallback successCallback,
			final JsonErrorCallback failureCallback) {
		boolean needHackDetect = FaceSdkUtils.getAppActionFlag( context, "needHackDetect" );
		new HttpRequest2(context, HttpMethod.POST,
				SdkConstants.FACELOGIN_BASE_URL + "user/fast_signup", avatar, 
				new StatusResponseListener(this, successCallback,
						failureCallback), new ParseErrorCallback(this,
						failureCallback), "app_token", app_token, "phone", phone, 
								"device_id", FaceSdkUtils.getDeviceIdentifier(context), 
								"position",position, "app_uid", appUid, "info", info, 
								"is_business", RequestParamsBuilder.getInstance().getBusinessFlag(), 
								"need_hack_detect", "" + needHackDetect );
	}
}

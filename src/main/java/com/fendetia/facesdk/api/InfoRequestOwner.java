/*
 * Constructing the owner posts a face image to group/compare with the app token, group id, source
 * app id and the hack-detection flag. InfoResponseListener and InfoErrorCallback receive this
 * owner and the callbacks.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.FaceSdkUtils;

import java.io.File;

public class InfoRequestOwner {

	public InfoRequestOwner(Context context, String app_token, String group_id, String source_app_id, File imageFile,
			final InfoRequestSuccessCallback successCallback,
			final InfoRequestFailureCallback failureCallback) {
		boolean needHackDetect = FaceSdkUtils.getAppActionFlag( context, "needHackDetect" );
		new HttpRequest2(context, HttpMethod.POST,
				SdkConstants.FACELOGIN_BASE_URL + "group/compare", "face", imageFile, 
				new InfoResponseListener(this, successCallback,
						failureCallback), new InfoErrorCallback(this,
						failureCallback), "app_token", app_token, "group_id",
							group_id, "source_app_id", source_app_id,
								"need_hack_detect", "" + needHackDetect);
	}
}

/*
 * Constructing the uploader posts a crash report to logs/crash. The fields are a fixed device_type
 * of Android plus the token, device, date, SDK and OS versions, log text and extras. Only the
 * success listener reaches a handler; the error side is a NoOpErrorHandler holding just this
 * uploader.
 */
package com.fendetia.facesdk.api;

import com.fendetia.facesdk.common.SdkConstants;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

public class CrashLogUploader {

	public CrashLogUploader( Context context, String appToken, String device, String date,
			String SdkVersion, String OSVersion, String log, String others,
			final CrashLogUploadListener successListener, final CrashLogUploadErrorListener errorListener ){
		new HttpRequest2( context, HttpMethod.POST, 
				SdkConstants.FACELOGIN_BASE_URL + "logs/crash", null, null, new CrashLogUploadResponseHandler( this,
						successListener ), 
					new NoOpErrorHandler( this ), 
						"device_type", "Android",
						"app_token", appToken,
						"device", device,
						"date", date,
						"sdk_version", SdkVersion,
						"os_version", OSVersion,
						"log", log,
						"others", others); 
	}
}

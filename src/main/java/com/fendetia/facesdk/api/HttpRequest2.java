/*
 * Builds one HTTP request from a method, a URL, optional files and a flat name/value string list,
 * then adds it to the queue from RequestQueueManager. POST becomes a PostRequest whose form entity
 * carries the fields and files. GET becomes a StringRequest with the pairs in the query string.
 * handleResponse maps an error code and body onto the error callback or the success listener,
 * storing server-sent state in UserInfoStore on the way.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.api.http.entity.FormEntity;
import com.fendetia.facesdk.api.http.queue.RequestQueueManager;
import com.fendetia.facesdk.api.http.request.PostRequest;
import com.fendetia.facesdk.api.http.request.StringRequest;
import com.fendetia.facesdk.common.Logger;
import com.fendetia.facesdk.common.UserInfoStore;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest2{
	com.fendetia.facesdk.api.http.queue.RequestQueue requestQueue;

	/**
	 * Wraps one file in a map keyed by the part name httpFile and delegates to the map
	 * constructor; a null file sends no files. The nested instance builds and queues the request.
	 */
	public HttpRequest2(Context context, HttpMethod method, String url, String httpFile, File file, StringResponseListener successResponse,
			ErrorCallback errorCallback, String... params) {
		requestQueue = RequestQueueManager.getInstance();
		Map<String,File> files = null;
		if (file != null){
			files = new HashMap<String,File>();
			files.put(httpFile,file);
		}
		new HttpRequest2(context, method, url, files, successResponse, errorCallback, params);
	}

	public HttpRequest2(Context context, HttpMethod method, String url, Map heads, StringResponseListener successListener,
			ErrorCallback errorListener,  String... params) {
		requestQueue = RequestQueueManager.getInstance();
		if (method == HttpMethod.POST) {
			PostRequest post = new PostRequest(url,
					new UploadCallbackA( this, context, successListener, errorListener));
			post.addHeader("header-name", "value");
			FormEntity entity = post.getEntity();
			// params must alternate name and value, because an odd count makes params[i + 1] run
			// past the array. Null or empty values are dropped, so an empty phone is not sent at
			// all.
			for (int i = 0; i < params.length; i+=2) {
				if (params[i + 1] != null && !params[i + 1].equals("")) {
					entity.addField(params[i], params[i + 1]);
				}
			}
			if (heads!=null && heads.size() > 0) {
				entity.addFiles(heads);
			}
			requestQueue.add(post);
		} else if (method == HttpMethod.GET) {
			StringBuffer sb = new StringBuffer();
			// GET keeps empty values but drops nulls, appending them URL-encoded. For example,
			// ("app_token","t","open_id","7") gives url?app_token=t&open_id=7& with a trailing
			// ampersand.
			for (int i = 0; i < params.length; i+=2) {
				if (params[i + 1] != null) {
					sb.append(params[i]).append("=").append(encodeValue(params[i + 1])).append("&");
				}
			}
			StringRequest getReq = new StringRequest(method, url + "?" + sb.toString(),
					new UploadCallbackB( this,context, successListener, errorListener));
			requestQueue.add(getReq);
		}
	}

	/**
	 * Java guarantees UTF-8 support, so the catch that returns the raw value is not expected to
	 * run.
	 */
	private static String encodeValue(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * An errorCode of -1 goes only to errorCallback, and any other code is treated as a body for
	 * successResponse. Without a success listener, nothing is parsed, stored or delivered.
	 */
	final void handleResponse(Context context, int errorCode, String data, StringResponseListener successResponse,
			ErrorCallback errorCallback) {
		if (errorCode == -1) {
			if (errorCallback != null) {
				errorCallback.onError();
			}
		}else {
			if (successResponse != null) {
				Logger.logInfo("FaceAuth Response:" + data);

				JSONObject objs;
				try {
					objs = new JSONObject(data);
					// optString and optInt give "" and 0 for missing keys, which is why those
					// values mean there is nothing to store.
					String appAction = objs.optString( "app_action" );
					int appTokenExpired = objs.optInt( "app_token_expired" );
					if( !appAction.equals("") ){
						UserInfoStore.putStrings( context, new String[]{ "app_action", appAction } );
					}
					if( appTokenExpired != 0 ){
						UserInfoStore.putInt( context, "expired",  appTokenExpired );
					}
					if( objs.optInt("error_code") != 0 ){
						Logger.logError( "netErrorCode:" + objs.optInt("error_code") + " message:" + objs.optString("message") );
					}
					if( objs.optInt( "error_code") == 1018 ){
						UserInfoStore.removeKeys(context, new String[]{ "access_token", "phone" });
					}
				} catch (JSONException e) {
					// A body that is not JSON is swapped for a fixed object with error_code 1000,
					// which org.json's lenient parser accepts despite unquoted keys.
					data = "{error_code: 1000,message:\"502 Bad Gateway\"}";
				}

				successResponse.onResponse(data);
			}
        }
	}
}

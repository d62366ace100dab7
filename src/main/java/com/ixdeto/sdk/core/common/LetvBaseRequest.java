/*
 * Base class for HTTP requests that keep their URL parameters, wrap the caller's callbacks around
 * the HttpRequest listeners and hand themselves to a shared thread manager. Subclasses turn the
 * raw response entity into a result through parseNetworkResponse. An encoding failure while
 * parsing reaches the error listener as a NetworkDataException with code 1002. parseCharset helps
 * subclasses choose a decoding charset.
 */
package com.ixdeto.sdk.core.common;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.http.HttpRequest;
import com.ixdeto.sdk.core.http.callback.HttpCallback.OnErrorListener;
import com.ixdeto.sdk.core.http.callback.HttpCallback.OnSuccessListener;
import com.ixdeto.sdk.core.http.dispatch.HttpThreadManager;
import com.ixdeto.sdk.core.http.dispatch.handler.HttpResponseEntity;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.http.exception.NetworkDataException;
import com.ixdeto.sdk.core.http.policy.HttpRequestPolicy;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public abstract class LetvBaseRequest extends HttpRequest {
	
	private static final String TAG = "LetvBaseRequest";
	
	private Map<String,String> mUrlParamsMap;

	abstract protected Object parseNetworkResponse(HttpResponseEntity response) throws UnsupportedEncodingException;

	abstract public Object parser(Object object);
	
	protected Map<String,String> getUrlParamsMap(){
		return mUrlParamsMap;
	};
	@Override
	public Map<String,String> getHeaders(){
		return null;
	};

	protected LetvBaseRequest execute(Map<String, String> urlParams,final LetvCallback.OnLetvSuccessListener successListener,
			final LetvCallback.OnLetvErrorListener errorListener){
		// Stored before the request is dispatched, so a subclass calling getUrlParamsMap while the
		// request is built sees this call's parameters.
		mUrlParamsMap = urlParams; 
		super.execute(new OnSuccessListener(){

			@Override
			public void onSuccessResponse(HttpResponseEntity response) {
				 
				// With no success listener the response is never parsed, so parse failures never
				// reach errorListener either.
				if( successListener != null  ){
					try{
						Object Result = parseNetworkResponse(response);
						successListener.onSuccess(Result);
					}catch(UnsupportedEncodingException e){
						if( errorListener != null ){
							errorListener.onError(new NetworkDataException(e, 1002));
						}
					}
				}
				
			}}, new OnErrorListener(){

				@Override
				public void onErrorResponse(HttpException extData) {
					
					if( errorListener != null ){
						errorListener.onError(extData);
					}
					
				}});
		
		
		// Makes sure a policy is always set, using a default HttpRequestPolicy when none was
		// given.
		HttpRequestPolicy policy = this.getRequestPolicy();

		if (policy == null) {
			policy = new HttpRequestPolicy();
		}

		this.setRequestPolicy(policy);

		// 开始请求
		HttpThreadManager.getInstance().execute(this);
		return this;
	}
	
	protected String parseCharset(Map<String, String> headers) {
		if (headers != null) {
			final String contentType = headers.get("Content-Type");
			if (contentType != null) {
				String[] params = contentType.split(";");
				if (params != null) {
					// Starts at index 1 because the first segment is the media type. For example,
					// "text/html; charset=UTF-8" splits into "text/html" and " charset=UTF-8". The
					// second part is trimmed and split into "charset" and "UTF-8", so the method
					// returns "UTF-8". The name match is case-sensitive.
					for (int i = 1; i < params.length; i++) {
						String[] pair = params[i].trim().split("=");
						if (pair.length == 2) {
							if (pair[0].equals("charset")) {
								return pair[1];
							}
						}
					}
				}
			}
		}

		// Used when the headers, the exact "Content-Type" key or a charset parameter is missing.
		return "ISO-8859-1";
	}
}

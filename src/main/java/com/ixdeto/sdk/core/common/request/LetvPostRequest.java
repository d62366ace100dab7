package com.ixdeto.sdk.core.common.request;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.http.HttpRequest;
import com.ixdeto.sdk.core.common.LetvBaseRequest;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.http.HttpRequest.Method;
import com.ixdeto.sdk.core.http.dispatch.handler.HttpResponseEntity;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * post request
 * 
 */
public abstract class LetvPostRequest extends LetvBaseRequest {

	/**
	 * Set by execute before the request is started; stays null until then.
	 */
	private Object mBodyContents;
	/**
	 * Returns the raw POST body to be sent.
	 * 
	 */
	protected Object getBodyContents() {
		return mBodyContents;
	}

	/*
	 * execute the request and deliver the callback
	 */
	public LetvBaseRequest execute(Object requestBody,
			Map<String, String> headers,
			LetvCallback.OnLetvSuccessListener onSuccessListener,
			LetvCallback.OnLetvErrorListener errorListener) {
		// The body must be stored before super.execute runs, because getBody reads it while the
		// request is being built.
		this.mBodyContents = requestBody;
		super.execute(headers, onSuccessListener, errorListener);
		// Returns this request, not the value from super.execute.
		return this;
	}

	@Override
	protected Object parseNetworkResponse(HttpResponseEntity response) throws UnsupportedEncodingException {
		// decode the body with the response charset
		String parsed;
		// Unlike the GET variant there is no null check here, so a null entity or null data
		// throws.
		parsed = new String(response.data, parseCharset(response.headers));
		return parsed;
	}

	@Override
	public int getMethod() {
		// POST maps to 1 in HttpRequest.Method.
		return HttpRequest.Method.POST;
	}
}

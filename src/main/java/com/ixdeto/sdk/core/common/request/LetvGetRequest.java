/*
 * Base for GET requests: it keeps the inherited execute path, sends no body, and decodes the
 * response bytes into a String using the charset that parseCharset gives for the response headers.
 */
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
 * get request
 * 
 */
public abstract class LetvGetRequest extends LetvBaseRequest {
   
  @Override
  public LetvBaseRequest execute(Map<String, String> headers,
      LetvCallback.OnLetvSuccessListener onSuccessListener,
      LetvCallback.OnLetvErrorListener errorListener) {
	return super.execute(headers, onSuccessListener, errorListener);
  }
  
  @Override
  public String getBody(){
	  // GET carries no body, so this always returns null.
	  return null;
  }
  
	@Override
	protected Object parseNetworkResponse(
			HttpResponseEntity response) throws UnsupportedEncodingException {

		// A missing entity or missing bytes yields null rather than an exception, so callers must
		// handle a null result.
		if (response == null || response.data == null) {
			return null;
		}
		
		String parsed;
		// new String throws UnsupportedEncodingException if the charset name from parseCharset is
		// unknown.
		parsed = new String(response.data, parseCharset(response.headers));

		return parsed;
	}

	@Override
	public int getMethod() {
		return HttpRequest.Method.GET;
	}

	
	

}

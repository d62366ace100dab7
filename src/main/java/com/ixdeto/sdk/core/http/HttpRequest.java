package com.ixdeto.sdk.core.http;

import com.ixdeto.sdk.core.http.callback.HttpCallback;
import com.ixdeto.sdk.core.http.callback.HttpCallback.OnErrorListener;
import com.ixdeto.sdk.core.http.callback.HttpCallback.OnSuccessListener;
import com.ixdeto.sdk.core.http.dispatch.handler.HttpResponseEntity;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.http.policy.HttpRequestPolicy;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * http request base object
 * 
 */
public abstract class HttpRequest {

	/** Default accept encoding. */
	private static final String ENCODING_DEFAULT = "identity";

	/** callback after http request success */
	private HttpCallback.OnSuccessListener mOnSuccessResponseListener;
	/** callback in case the http request error */
	private HttpCallback.OnErrorListener mOnErrorResponseListener;
	/** if it has delivered the response before */
	private boolean mResponsePosted = false;

	/**
	 * When null, both timeouts fall back to 20000 ms.
	 */
	private HttpRequestPolicy mRequestPolicy;

	/**
	 * Used both for body encoding and in the Content-Type charset.
	 */
	private static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

	/**
	 * execute the http request list successful callback in case http request
	 * success listening fail callback in case http request fail
	 */
	protected final void execute(HttpCallback.OnSuccessListener onSuccessListener,
			HttpCallback.OnErrorListener OnErrorResponseListener) {

		// Only stores the listeners; nothing is sent here. Calling it again replaces the earlier
		// listeners.
		mOnSuccessResponseListener = onSuccessListener;
		mOnErrorResponseListener = OnErrorResponseListener;
	}

	protected HttpRequest setRequestPolicy(HttpRequestPolicy requestPolicy) {
		mRequestPolicy = requestPolicy;
		return this;
	}

	/**
	 * get url of request
	 * 
	 * @return URL of request
	 */
	public abstract String getUrl();

	/**
	 * get method of request
	 * 
	 * @return METHOD of request
	 */
	public abstract int getMethod();

	/**
	 * get header of request
	 * 
	 * @return Map<String,String> of request header
	 */
	public abstract Map<String, String> getHeaders();

	/**
	 * get content of request
	 * 
	 * @return String of request content
	 * @throws UnsupportedEncodingException
	 */
	public abstract String getBody() throws UnsupportedEncodingException;

	protected String getParamsEncoding() {
		return DEFAULT_PARAMS_ENCODING;
	}

	public String getBodyContentType() {
		// For example, with the default encoding this gives "application/x-www-form-urlencoded;
		// charset=UTF-8".
		return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
	}

	public String getAcceptEncoding() {
		return ENCODING_DEFAULT;
	}

	/**
	 * Hook that lets subclasses wrap the output stream; the default returns it unchanged.
	 */
	public OutputStream getOutputStream(OutputStream os) {
		return os;
	}

	public final int getConnectTimeoutMs() {

		if (mRequestPolicy != null) {
			return mRequestPolicy.getConnectTimeout();
		}

		// Default connect timeout is 20000 ms, that is 20 seconds.
		return 20000;
	}

	public final int getReadTimeoutMs() {

		if (mRequestPolicy != null) {
			return mRequestPolicy.getReadTimeout();
		}

		// Default read timeout is 20000 ms, that is 20 seconds.
		return 20000;
	}
	
	public HttpRequestPolicy getRequestPolicy(){
		return mRequestPolicy;
	}

	/**
	 * mark the http request has been delivered or not
	 */
	public void markDelivered() {
		// Once set, the flag is never cleared; later not-modified responses for this request are
		// dropped.
		mResponsePosted = true;
	}

	public boolean hasHadResponsePosted() {
		return mResponsePosted;
	}

	/**
	 * deliver the response to the success listener
	 * @param entity
	 */
	public void postResponse(HttpResponseEntity entity) {
		// With no listener set, the response is dropped silently.
		if (null != mOnSuccessResponseListener) {
			mOnSuccessResponseListener.onSuccessResponse(entity);
		}
	}

	/**
	 * deliver the error to the error listener
	 * @param error
	 */
	public void postError(HttpException error) {
		// With no listener set, the error is dropped silently.
		if (null != mOnErrorResponseListener) {
			mOnErrorResponseListener.onErrorResponse(error);
		}
	}

    // http request methods: Get , Post
    public interface Method {
    		/**
    		 * These int codes are what getMethod returns; GET is 0 and POST is 1.
    		 */
    		int GET = 0;
    		int POST = 1;
		
    }
}

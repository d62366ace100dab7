package com.ixdeto.sdk.core.http.dispatch.handler;

import com.ixdeto.sdk.core.http.exception.HttpException;

import java.util.Map;

/**
 * HttpResponseEntity
 * 
 */
public class HttpResponseEntity {

	/**
	 * Sentinel status for entities that carry only an error.
	 */
	private static final int HTTP_STATUS_ERROR_CODE = -1;

	public int statusCode;

	/** Raw data from this response. */
	public byte[] data;

	/** Response headers. */
	public Map<String, String> headers;

	/** True if the response is marked as not modified. */
	public boolean notModified;

	/** exception that occurred in the http request process */
	public HttpException error;

	/**
	 * Creates a new network response.
	 * 
	 * @param statusCode
	 *            the HTTP status code
	 * @param data
	 *            Response body
	 * @param headers
	 *            Headers returned with this response, or null for none
	 * @param notModified
	 *            True if the response is marked as not modified
	 */
	public HttpResponseEntity(int statusCode, byte[] data,
			Map<String, String> headers, boolean notModified) {
		this.statusCode = statusCode;
		this.data = data;
		this.headers = headers;
		this.notModified = notModified;
	}

	public HttpResponseEntity() {
		// Builds an error placeholder: status -1, no data, no headers.
		this(HTTP_STATUS_ERROR_CODE, null, null, false);
	}

	/** successful response with status 200 */
	public HttpResponseEntity(byte[] data, Map<String, String> headers) {
		this(200, data, headers, false);
	}

	/**
	 * Data and error are kept mutually exclusive; setting one clears the other.
	 */
	public void setResult(byte[] data) {
		this.data = data;
		this.error = null;
	}

	public void setError(HttpException error) {
		this.data = null;
		this.error = error;
	}
}

/*
 * Server-side exception that may carry the response entity and an error code; the no-argument form
 * leaves the entity null and the code 0.
 */
package com.ixdeto.sdk.core.http.exception;

import com.ixdeto.sdk.core.http.dispatch.handler.HttpResponseEntity;

/**
 * server side exception
 * 
 */
public class ServerException extends HttpException {

	public ServerException(HttpResponseEntity response, int errorCode) {
		super(response);
		super.errorCode = errorCode;
	}

	public ServerException() {
		super();
	}
}

/*
 * Authentication-failure exception carrying the response entity and an error code read through
 * getErrorCode.
 */
package com.ixdeto.sdk.core.http.exception;

import com.ixdeto.sdk.core.http.dispatch.handler.HttpResponseEntity;

public class AuthFailureException extends HttpException {
	
	

	 public AuthFailureException(HttpResponseEntity response, int errorCode) {
	        super(response);
	        super.errorCode = errorCode;
	    }

	 
}

/*
 * Timeout exception holding only an error code and no response entity.
 */
package com.ixdeto.sdk.core.http.exception;

/**
 * Timeout exception
 * 
 */
public class TimeoutException extends HttpException {

	public TimeoutException(int errorCode) {
		super();
		super.errorCode = errorCode;
	}
}

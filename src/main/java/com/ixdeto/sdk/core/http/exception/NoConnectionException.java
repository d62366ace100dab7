/*
 * No-connection exception; the two-argument form keeps the cause and sets an error code.
 */
package com.ixdeto.sdk.core.http.exception;

/** No connection check */
public class NoConnectionException extends HttpException {

	public NoConnectionException() {
		super();
	}

	public NoConnectionException(Throwable reason, int errorCode) {
		super(reason);
		super.errorCode = errorCode;
	}
}

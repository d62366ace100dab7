/*
 * URL failure exception holding only an error code and no response entity.
 */
package com.ixdeto.sdk.core.http.exception;

public class BadUrlException extends HttpException {
	
	public BadUrlException(int errorCode) {
        super();
        super.errorCode = errorCode;
    }

}

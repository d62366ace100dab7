/*
 * Exception for bad network data; two constructors set an error code, and the no-argument one
 * leaves it 0.
 */
package com.ixdeto.sdk.core.http.exception;

public class NetworkDataException extends HttpException {
    public NetworkDataException() {
        super();
    }

    public NetworkDataException(Throwable reason, int errorCode) {
    	super();
        super.errorCode = errorCode;
    }
    
    public NetworkDataException(int errorCode) {
        super();
        super.errorCode = errorCode;
    }
}

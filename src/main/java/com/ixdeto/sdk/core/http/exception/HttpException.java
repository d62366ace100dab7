/*
 * Base checked exception for the HTTP layer. It holds an optional response entity, fixed at
 * construction, and a numeric error code that subclasses assign directly. Constructors taking a
 * message or cause leave the entity null.
 */
package com.ixdeto.sdk.core.http.exception;

import com.ixdeto.sdk.core.http.dispatch.handler.HttpResponseEntity;

public class HttpException extends Exception{

	 /** error code */
	 protected int errorCode;
	
	 /**
	  * Returns 0 unless a subclass constructor assigned a code.
	  */
	 public int getErrorCode() {
		    return this.errorCode;
	 }
	
	 /**
	  * Final and set by every constructor; it is non-null only when built from a response.
	  */
	 public final HttpResponseEntity responseEntity;
	 
	    public HttpException() {
	        this.responseEntity = null;
	    }
	    
	    public HttpException(HttpResponseEntity response) {
	        this.responseEntity = response;
	    }

	    public HttpException(String exceptionMessage) {
	        super(exceptionMessage);
	        this.responseEntity = null;
	    }
	    
	    public HttpException(String exceptionMessage, Throwable reason) {
	        super(exceptionMessage, reason);
	        this.responseEntity = null;
	    }

	    public HttpException(Throwable cause) {
	        super(cause);
	        this.responseEntity = null;
	    }

}

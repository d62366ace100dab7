/*
 * Error callback taking an int code, handed to CheckRequestOwner's handlers.
 */
package com.fendetia.facesdk.api;

public interface CheckRequestFailureCallback {
	public abstract void onError( int code );
}

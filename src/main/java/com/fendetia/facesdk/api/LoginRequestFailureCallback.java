/*
 * Error callback taking an int code, handed to LoginRequestOwner, which may also call it directly
 * with 1007.
 */
package com.fendetia.facesdk.api;

public interface LoginRequestFailureCallback {
	public abstract void onError( int code );
}

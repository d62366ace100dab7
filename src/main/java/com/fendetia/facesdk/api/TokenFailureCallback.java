/*
 * Error callback taking an int code, handed to TokenRequestOwner, which may also call it directly
 * with 1007.
 */
package com.fendetia.facesdk.api;

public interface TokenFailureCallback {
	public abstract void onError( int code );
}

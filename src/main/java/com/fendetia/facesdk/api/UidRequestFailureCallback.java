/*
 * Error callback taking an int code, handed to UidRequestOwner's handlers.
 */
package com.fendetia.facesdk.api;

public interface UidRequestFailureCallback {
	public abstract void onError( int code );
}

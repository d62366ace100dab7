/*
 * Success callback taking an int code, handed to UidRequestOwner's response listener.
 */
package com.fendetia.facesdk.api;

public interface UidRequestSuccessCallback {
	public abstract void onSuccess( int code );
}

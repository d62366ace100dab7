/*
 * Success callback taking an int code, handed to LoginRequestOwner's response listener.
 */
package com.fendetia.facesdk.api;

public interface LoginRequestSuccessCallback {
	public abstract void onSuccess( int code );
}

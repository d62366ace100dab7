/*
 * Success callback taking an int code, handed to CheckRequestOwner's response listener.
 */
package com.fendetia.facesdk.api;

public interface CheckRequestSuccessCallback {
	public abstract void onSuccess( int code );
}

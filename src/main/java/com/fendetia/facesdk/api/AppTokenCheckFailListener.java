/*
 * Failure callback with no arguments, handed by AppTokenChecker to its response and error
 * handlers.
 */
package com.fendetia.facesdk.api;

public interface AppTokenCheckFailListener {
	public abstract void onFailure();
}

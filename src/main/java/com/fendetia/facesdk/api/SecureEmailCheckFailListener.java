/*
 * Failure listener taking an int code, handed to SecureEmailChecker's handlers.
 */
package com.fendetia.facesdk.api;

public interface SecureEmailCheckFailListener {
	public abstract void onFailure( int code );
}

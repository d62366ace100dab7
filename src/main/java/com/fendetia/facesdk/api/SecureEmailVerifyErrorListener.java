/*
 * Failure listener taking an int code, handed to SecureEmailVerifyRequester's handlers.
 */
package com.fendetia.facesdk.api;

public interface SecureEmailVerifyErrorListener {
	public void onFailure( int code );
}

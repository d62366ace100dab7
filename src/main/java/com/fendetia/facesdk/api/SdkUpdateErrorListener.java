/*
 * Failure listener with no arguments, handed to SdkUpdateChecker's handlers.
 */
package com.fendetia.facesdk.api;

public interface SdkUpdateErrorListener {
	public abstract void onFailure();
}

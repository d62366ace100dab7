/*
 * Error listener taking an int code, handed to FakeIdFetcher's error handler.
 */
package com.fendetia.facesdk.api;

public interface FakeIdErrorListener {
	public abstract void onFailure( int code );
}

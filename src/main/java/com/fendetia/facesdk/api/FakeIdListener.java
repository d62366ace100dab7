/*
 * Result listener taking an int code, handed to FakeIdFetcher's response handler.
 */
package com.fendetia.facesdk.api;

public interface FakeIdListener {
	public abstract void onResult( int code );
}

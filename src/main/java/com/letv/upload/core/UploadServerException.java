/*
 * Unchecked, so callers need no throws clause to pass the server's code upward.
 */
package com.letv.upload.core;

/**
 * An error code returned by the upload server.
 */
public class UploadServerException extends RuntimeException {

	public UploadServerException(String message) {
		super(message);
	}
}

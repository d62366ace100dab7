package com.letv.upload.core;

/**
 * An error code returned by the upload server.
 */
public class UploadServerException extends Exception {

	public UploadServerException(String message) {
		super(message);
	}
}

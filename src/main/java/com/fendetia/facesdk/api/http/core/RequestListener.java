/*
 * Receives RequestQueue's results. message is null on success and holds the exception text on
 * failure.
 */
package com.fendetia.facesdk.api.http.core;

/**
 * Receives the outcome of a queued request on the main thread: the HTTP status code and the body,
 * or -1 and a null result when the request could not be made.
 */
public interface RequestListener {
    void onResult(int code, Object result, String message);
}

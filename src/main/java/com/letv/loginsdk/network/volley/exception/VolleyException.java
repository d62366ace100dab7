/*
 * Checked exception of the request layer, declared by Network.performRequest; it may carry a
 * message.
 */
package com.letv.loginsdk.network.volley.exception;

public class VolleyException extends Exception {

    public VolleyException() {
    }

    public VolleyException(String message) {
        super(message);
    }
}

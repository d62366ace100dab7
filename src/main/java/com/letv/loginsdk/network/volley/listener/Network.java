/*
 * Request contract one level above raw HTTP: failure comes out as a VolleyException instead of
 * null, and the result is a VolleyResponse.
 */
package com.letv.loginsdk.network.volley.listener;

import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse;
import com.letv.loginsdk.network.volley.exception.VolleyException;

/**
 * Performs one request and returns its raw response.
 */
public interface Network {
    VolleyResponse performRequest(VolleyRequest<?> request) throws VolleyException;
}

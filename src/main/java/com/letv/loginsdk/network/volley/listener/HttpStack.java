/*
 * Transport contract that takes a VolleyRequest to an Apache HttpResponse; callers must handle a
 * null result.
 */
package com.letv.loginsdk.network.volley.listener;

import com.letv.loginsdk.network.volley.VolleyRequest;

import org.apache.http.HttpResponse;

/**
 * Sends a request over HTTP; returns null when no response could be had.
 */
public interface HttpStack {
    HttpResponse performRequest(VolleyRequest<?> request);
}

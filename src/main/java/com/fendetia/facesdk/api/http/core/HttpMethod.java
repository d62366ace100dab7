/*
 * Request methods; StringRequest sends each constant's name() as the HTTP verb.
 */
package com.fendetia.facesdk.api.http.core;

/**
 * HTTP methods the SDK's requests use.
 */
public enum HttpMethod {
    GET, POST
}

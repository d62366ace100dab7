/*
 * Receives a raw reply body as a string; the handlers in this package parse it as JSON.
 */
package com.fendetia.facesdk.api;

public interface StringResponseListener {
    void onResponse(String str);
}

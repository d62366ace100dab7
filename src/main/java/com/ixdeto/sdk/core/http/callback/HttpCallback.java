package com.ixdeto.sdk.core.http.callback;

/**
 * business layer callback entrance , business notice implement .  
 *
 */
public class HttpCallback {

}

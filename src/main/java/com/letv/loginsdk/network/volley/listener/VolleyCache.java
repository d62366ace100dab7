/*
 * Store keyed by request; each implementation picks the value type T.
 */
package com.letv.loginsdk.network.volley.listener;

import com.letv.loginsdk.network.volley.VolleyRequest;

/**
 * A request's cache: get reads the stored value for the request, add stores one.
 */
public interface VolleyCache<T> {
    T get(VolleyRequest<?> request);

    void add(VolleyRequest<?> request, T t);
}

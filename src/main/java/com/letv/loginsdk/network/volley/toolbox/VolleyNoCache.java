/*
 * Cache that stores nothing: get always returns null and add discards its data, so every lookup is
 * a miss.
 */
package com.letv.loginsdk.network.volley.toolbox;

import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.listener.VolleyCache;

public class VolleyNoCache implements VolleyCache<String> {

	@Override
	public synchronized String get(VolleyRequest<?> request) {
		return null;
	}
	
	@Override
	public synchronized void add(VolleyRequest<?> request, String cacheData) {
	}
}

package com.ixdeto.sdk.core.http;

// http request methods: Get , Post
public interface HttpRequest$Method {
		/**
		 * These int codes are what getMethod returns; GET is 0 and POST is 1.
		 */
		int GET = 0;
		int POST = 1;
		
}

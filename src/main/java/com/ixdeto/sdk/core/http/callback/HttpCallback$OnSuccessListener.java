package com.ixdeto.sdk.core.http.callback;

import com.ixdeto.sdk.core.http.dispatch.handler.HttpResponseEntity;

/**
 * Success callback at the HTTP layer; it receives the raw entity before any parsing.
 */
public interface HttpCallback$OnSuccessListener {
		

		/**
		 * Called to do process on response, here the response is
		 * HttpResponseEntity.
		 * 
		 * @param response
		 *            Http Response
		 */
		void onSuccessResponse(HttpResponseEntity response);
	}

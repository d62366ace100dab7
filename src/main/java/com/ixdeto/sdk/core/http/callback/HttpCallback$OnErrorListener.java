package com.ixdeto.sdk.core.http.callback;

import com.ixdeto.sdk.core.http.exception.HttpException;

/**
 * Error callback at the HTTP layer; LetvCallback$OnLetvErrorListener is the business-layer
 * counterpart.
 */
public interface HttpCallback$OnErrorListener {
		
		/**
		 * Called to do process on error, here the error is HttpException.
		 * 
		 * @param error
		 *            Error information
		 */
		void onErrorResponse(HttpException error);
	}

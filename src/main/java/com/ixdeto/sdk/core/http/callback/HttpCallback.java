package com.ixdeto.sdk.core.http.callback;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.http.dispatch.handler.HttpResponseEntity;
import com.ixdeto.sdk.core.http.exception.HttpException;
/**
 * business layer callback entrance , business notice implement .  
 *
 */
public class HttpCallback {

    /**
     * Success callback at the HTTP layer; it receives the raw entity before any parsing.
     */
    public interface OnSuccessListener {
		

    		/**
    		 * Called to do process on response, here the response is
    		 * HttpResponseEntity.
    		 * 
    		 * @param response
    		 *            Http Response
    		 */
    		void onSuccessResponse(HttpResponseEntity response);
    	}

    /**
     * Error callback at the HTTP layer; LetvCallback.OnLetvErrorListener is the business-layer
     * counterpart.
     */
    public interface OnErrorListener {
		
    		/**
    		 * Called to do process on error, here the error is HttpException.
    		 * 
    		 * @param error
    		 *            Error information
    		 */
    		void onErrorResponse(HttpException error);
    	}
}

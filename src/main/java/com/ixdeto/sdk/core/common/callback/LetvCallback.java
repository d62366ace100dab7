/*
 * Declares the business-layer callback pair: a success listener handed a response object and an
 * error listener handed an HttpException.
 */
package com.ixdeto.sdk.core.common.callback;

import com.ixdeto.sdk.core.http.exception.HttpException;
/**
 * business notice implement the callback 
 */
public class LetvCallback {

    public interface OnLetvSuccessListener {
		
    		void onSuccess(Object response);
    	}

    public interface OnLetvErrorListener {
    		void onError(HttpException error);
    	}
}

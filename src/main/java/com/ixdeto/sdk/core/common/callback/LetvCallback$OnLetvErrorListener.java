package com.ixdeto.sdk.core.common.callback;

import com.ixdeto.sdk.core.http.exception.HttpException;

/**
 * Receives the HttpException that ended a request at the business layer.
 */
public interface LetvCallback$OnLetvErrorListener {
		void onError(HttpException error);
	}

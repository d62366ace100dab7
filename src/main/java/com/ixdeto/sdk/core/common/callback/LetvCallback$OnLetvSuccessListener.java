package com.ixdeto.sdk.core.common.callback;

public interface LetvCallback$OnLetvSuccessListener {
		
		/**
		 * Receives the decoded response; its type depends on the request subclass.
		 */
		void onSuccess(Object response);
	}

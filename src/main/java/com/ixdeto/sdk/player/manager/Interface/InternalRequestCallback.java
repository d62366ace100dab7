/*
 * Reports a request's outcome: data tagged with an action, or a message and status code.
 */
package com.ixdeto.sdk.player.manager.Interface;

public interface InternalRequestCallback {

	void onRequestSuccess(Object data,String action);
	void onRequestError(String errorMsg, int statusCode);
	
}

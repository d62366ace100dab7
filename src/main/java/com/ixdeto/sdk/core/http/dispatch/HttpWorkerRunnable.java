/*
 * Runs one HttpRequest on a worker thread. HttpRequestHandler performs the network call, and the
 * outcome is wrapped in a NetworkResult and sent as a message to the InternalHandler. On success
 * the request is marked delivered and the message goes out with code 1; an HttpException goes out
 * with code 2 inside an error entity.
 */
package com.ixdeto.sdk.core.http.dispatch;

import com.ixdeto.sdk.core.http.HttpRequest;
import com.ixdeto.sdk.core.http.dispatch.handler.HttpRequestHandler;
import com.ixdeto.sdk.core.http.dispatch.handler.HttpResponseEntity;
import com.ixdeto.sdk.core.http.exception.HttpException;

/**
 * runnable to read http response and deliver the response
 * 
 */
public class HttpWorkerRunnable implements Runnable {

	private static final String TAG = "HttpWorkerRunnable";

	private final HttpRequest mRequest;
	private final HttpThreadManager.InternalHandler mHandler;

	private static final int MESSAGE_POST_DATA = 1;
	private static final int MESSAGE_POST_ERROR = 2;

	/**
	 * constructor to create runnable
	 * 
	 * @param request
	 * @param handler
	 */
	public HttpWorkerRunnable(HttpRequest request,
			HttpThreadManager.InternalHandler handler) {
		mRequest = request;
		mHandler = handler;
	}

	/*
	 * run the network request.
	 */
	@Override
	public void run() {

		try {

			// use handler to core request
			HttpRequestHandler requestHandler = new HttpRequestHandler();
			HttpResponseEntity responseEntity = requestHandler
					.performRequest(mRequest);

			// A not-modified response is dropped when a response was already posted for this
			// request, so listeners are not called twice with the same data.
			if (responseEntity.notModified && mRequest.hasHadResponsePosted()) {
				return;
			}

			// post response
			mRequest.markDelivered();
			// Marking the request delivered before sending makes a later not-modified response for
			// it return early at the check above.
			mHandler.obtainMessage(
					MESSAGE_POST_DATA,
					new HttpThreadManager.NetworkResult(mRequest,
							responseEntity)).sendToTarget();

		} catch (HttpException e) {
			// return error

			HttpResponseEntity errEntity = new HttpResponseEntity();
			// setError also clears data, so the receiver sees only the exception.
			errEntity.setError(e);
			mHandler.obtainMessage(
					MESSAGE_POST_ERROR,
					new HttpThreadManager.NetworkResult(mRequest, errEntity))
					.sendToTarget();

		}
	}

}

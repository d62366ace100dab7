/*
 * Request dispatcher: a single shared instance runs each request on a pool of four threads, and
 * its workers hand results to a main-looper handler. That handler sends the entity either to the
 * request's response or to its error callback, according to the message code.
 */
package com.ixdeto.sdk.core.http.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixdeto.sdk.core.http.HttpRequest;
import com.ixdeto.sdk.core.http.dispatch.handler.HttpResponseEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each request on a worker thread and delivers its result on the main thread.
 */
public class HttpThreadManager {

	/**
	 * The message codes the handler checks; any other code is ignored.
	 */
	private static final int MESSAGE_POST_DATA = 1;
	private static final int MESSAGE_POST_ERROR = 2;

	private static HttpThreadManager sInstance;

	/**
	 * At most four requests run at once; the rest queue.
	 */
	private final ExecutorService mExecutor = Executors.newFixedThreadPool(4);
	private final InternalHandler mHandler = new InternalHandler();

	/**
	 * Lazy creation under the class lock, so concurrent first calls get one instance.
	 */
	public static synchronized HttpThreadManager getInstance() {
		if (sInstance == null) {
			sInstance = new HttpThreadManager();
		}
		return sInstance;
	}

	public void execute(HttpRequest request) {
		// The worker gets the shared handler for posting its result.
		mExecutor.execute(new HttpWorkerRunnable(request, mHandler));
	}

	/** A request with the entity its worker produced. */
	public static class NetworkResult {
		final HttpRequest request;
		final HttpResponseEntity entity;

		public NetworkResult(HttpRequest request, HttpResponseEntity entity) {
			this.request = request;
			this.entity = entity;
		}
	}

	/** Hands a worker's result to the request's listeners on the main thread. */
	public static class InternalHandler extends Handler {

		InternalHandler() {
			// Bound to the main looper, so handleMessage runs on the UI thread whichever thread
			// created the handler.
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			NetworkResult result = (NetworkResult) msg.obj;
			if (msg.what == MESSAGE_POST_DATA) {
				result.request.postResponse(result.entity);
			} else if (msg.what == MESSAGE_POST_ERROR) {
				// The error path only reads the entity's error field.
				result.request.postError(result.entity.error);
			}
		}
	}
}

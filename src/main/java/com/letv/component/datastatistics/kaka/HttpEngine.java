/*
 * A lazily created singleton. Its doHttpGet opens a connection to the report's url, waits up to 10
 * seconds to connect and 10 seconds to read, and counts only a 200 response as delivered. Every
 * failure, whether an exception or a non-200 code, reaches the caller as
 * HttpDataSubmitFailException, and the connection is disconnected in every case.
 */
package com.letv.component.datastatistics.kaka;

import android.content.Context;

import com.letv.component.datastatistics.bean.ReportInfo;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one statistics report: an HTTP GET of the report's url.
 */
public class HttpEngine {

	private static final int TIMEOUT = 10000;
	private static HttpEngine sInstance;

	/**
	 * synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized HttpEngine getInstance() {
		if (sInstance == null) {
			sInstance = new HttpEngine();
		}
		return sInstance;
	}

	/**
	 * @throws HttpDataSubmitFailException when the server can't be reached or answers other than
	 *             200
	 */
	public void doHttpGet(Context context, ReportInfo info) throws HttpDataSubmitFailException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(info.url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// getResponseCode sends the request, which is a GET by default; the response body is
			// never read.
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new HttpDataSubmitFailException("report " + info.id + " answered " + code);
			}
		} catch (HttpDataSubmitFailException e) {
			// Rethrown unchanged so the non-200 message is not wrapped again by the catch below.
			throw e;
		} catch (Exception e) {
			throw new HttpDataSubmitFailException(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}

/*
 * Sends a blocking HTTP GET and returns the response body as a single string, wrapping any failure
 * in TrackerException.
 */
package com.letv.tracker.util;

import android.util.Log;

import com.letv.tracker.error.TrackerException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class ConnectionUtil {
	public static String sendGet(String url, String param) {
		Log.i("Agnes_connectionUtil", "url:" + url + ",param:" + param);
		String result;

		BufferedReader reader = null;
		StringBuffer sbf = new StringBuffer();

		try {
			// The param string is added after "?" exactly as given, so the caller must supply it
			// already encoded.
			URL realUrl = new URL(url + "?" + param);

			URLConnection httpConnection = realUrl.openConnection();

			// 设置超时时间
			httpConnection.setConnectTimeout(10000);
			// Both the connect timeout and the read timeout are 10 seconds.
			httpConnection.setReadTimeout(10000);

			// 建立实际的连接
			httpConnection.connect();

			reader = new BufferedReader(new InputStreamReader(
					httpConnection.getInputStream(), "utf-8"));

			String strRead = null;
			while ((strRead = reader.readLine()) != null) {
				// readLine strips line terminators, so a multi-line body comes back joined with no
				// separators.
				sbf.append(strRead);
			}
			result = sbf.toString();
		} catch (Exception e) {
			Log.i("Agnes_connectionUtil", "exception:" + e);
			throw new TrackerException("Failed to send http get request");
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					// A failed close throws from finally, which replaces the result or any
					// exception from the try block.
					throw new TrackerException(
							"Failed to close http connection");
				}
			}
		}

		return result;
	}
}

/*
 * Performs one HTTP exchange over HttpURLConnection and turns every failure into an HttpException
 * carrying a status code. performRequest repeats performOnce only on a timeout, leaving it to the
 * request's policy to allow another attempt or throw. performOnce sets the timeouts and headers,
 * writes a POST body in the charset named in the content type, reads the body from the error
 * stream for status 400 and above and decodes gzip when asked. It then throws for 401 and 403, for
 * any status outside 200 to 299 except 304, and for network faults, always disconnecting at the
 * end.
 */
package com.ixdeto.sdk.core.http.dispatch.handler;

import com.ixdeto.sdk.core.http.HttpRequest;
import com.ixdeto.sdk.core.http.exception.AuthFailureException;
import com.ixdeto.sdk.core.http.exception.BadUrlException;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.http.exception.NetworkDataException;
import com.ixdeto.sdk.core.http.exception.NoConnectionException;
import com.ixdeto.sdk.core.http.exception.ServerException;
import com.ixdeto.sdk.core.http.exception.TimeoutException;
import com.ixdeto.sdk.core.http.policy.HttpRequestPolicy;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.core.util.HttpStatus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.TreeMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Performs one request over HttpURLConnection, retrying timeouts as the request's policy allows.
 */
public class HttpRequestHandler {

	private static final String TAG = "HttpRequestHandler";

	public HttpResponseEntity performRequest(HttpRequest request) throws HttpException {
		// The loop ends only by a return or a thrown exception; only timeouts come round again.
		while (true) {
			try {
				return performOnce(request);
			} catch (TimeoutException e) {
				HttpRequestPolicy policy = request.getRequestPolicy();
				if (policy == null) {
					throw e;
				}
				// Throws the error once no attempt is left.
				policy.retry(e);
			}
		}
	}

	private HttpResponseEntity performOnce(HttpRequest request) throws HttpException {
		String url = request.getUrl();
		if (url == null) {
			throw new BadUrlException(HttpStatus.CODE_ERROR_MALFORMED_URL);
		}
		DebugLog.log(TAG, "url:" + url);
		HttpURLConnection connection = null;
		try {
			// Every attempt opens a new connection.
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(request.getConnectTimeoutMs());
			connection.setReadTimeout(request.getReadTimeoutMs());
			connection.setUseCaches(false);
			connection.setDoInput(true);
			// The request chooses what it accepts; readAll decodes gzip only.
			connection.setRequestProperty("Accept-Encoding", request.getAcceptEncoding());
			Map<String, String> headers = request.getHeaders();
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					// Set after Accept-Encoding, so a custom header of the same name replaces it.
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if (request.getMethod() == HttpRequest.Method.POST) {
				connection.setRequestMethod("POST");
				String body = request.getBody();
				if (body != null) {
					// Output is enabled only when there is a body, so a POST without one sends
					// none.
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", request.getBodyContentType());
					OutputStream os = request.getOutputStream(connection.getOutputStream());
					// "...; charset=UTF-8" yields "UTF-8"; without "charset=" it is UTF-8. An
					// unknown name throws an IOException, reported as a data error.
					os.write(body.getBytes(request.getBodyContentType().contains("charset=")
							? request.getBodyContentType().substring(request.getBodyContentType().indexOf("charset=") + 8)
							: "UTF-8"));
					os.close();
				}
			} else {
				connection.setRequestMethod("GET");
			}

			int statusCode = connection.getResponseCode();
			// getResponseCode returns -1 when the reply isn't valid HTTP; the catch below turns
			// this into a data error.
			if (statusCode == -1) {
				throw new IOException("Could not retrieve response code from HttpUrlConnection.");
			}
			// Header names are case-insensitive (servers send "Content-type" as well as "Content-Type").
			Map<String, String> responseHeaders = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				// The null key holds the status line and is skipped; only the first value of a
				// repeated header is kept.
				if (header.getKey() != null && !header.getValue().isEmpty()) {
					responseHeaders.put(header.getKey(), header.getValue().get(0));
				}
			}
			if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
				// A 304 has no body, and the last argument marks it.
				return new HttpResponseEntity(statusCode, null, responseHeaders, true);
			}
			// The body of a status 400 or higher comes from the error stream, which may be null;
			// an empty array stands in then.
			InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
			byte[] data = in == null ? new byte[0] : readAll(in,
					"gzip".equalsIgnoreCase(connection.getContentEncoding()));
			HttpResponseEntity entity = new HttpResponseEntity(statusCode, data, responseHeaders, false);
			// The exception carries the entity, so the server's body stays available.
			if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
				throw new AuthFailureException(entity, statusCode);
			}
			// Anything else outside 2xx, 3xx among it, counts as a server error; 304 was handled
			// above.
			if (statusCode < 200 || statusCode > 299) {
				throw new ServerException(entity, HttpStatus.CODE_ERROR_SERVER);
			}
			return entity;
		} catch (SocketTimeoutException e) {
			throw new TimeoutException(HttpStatus.CODE_ERROR_SOCKET_TIMEOUT);
		} catch (MalformedURLException e) {
			throw new BadUrlException(HttpStatus.CODE_ERROR_MALFORMED_URL);
		} catch (ConnectException e) {
			throw new NoConnectionException(e, HttpStatus.CODE_ERROR_NO_NETWORK);
		} catch (UnknownHostException e) {
			throw new NoConnectionException(e, HttpStatus.CODE_ERROR_NO_NETWORK);
		} catch (SecurityException e) {
			// On Android this arises without network permission.
			throw new NoConnectionException(e, HttpStatus.CODE_ERROR_NO_NETWORK_PERMISSION);
		} catch (IOException e) {
			throw new NetworkDataException(e, HttpStatus.CODE_ERROR_DATA);
		} finally {
			if (connection != null) {
				// Runs on every path, so no connection is left open.
				connection.disconnect();
			}
		}
	}

	private static byte[] readAll(InputStream in, boolean gzip) throws IOException {
		// Closing the gzip wrapper also closes the stream it wraps.
		InputStream stream = gzip ? new GZIPInputStream(in) : in;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = stream.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		stream.close();
		return out.toByteArray();
	}
}

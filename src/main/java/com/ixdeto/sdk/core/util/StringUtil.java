/*
 * Builds request URLs by appending URL-encoded query parameters in the map's iteration order.
 */
package com.ixdeto.sdk.core.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class StringUtil {

	/** The url with the params appended as an encoded query string. */
	public static String organizeUrl(String url, Map<String, String> params) {
		if (params == null || params.isEmpty()) {
			return url;
		}
		StringBuilder builder = new StringBuilder(url);
		// An existing query string is extended with & instead of starting a second one; for
		// example "a?x=1" plus {y: "b c"} gives "a?x=1&y=b+c".
		builder.append(url.contains("?") ? "&" : "?");
		boolean first = true;
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (!first) {
				builder.append('&');
			}
			first = false;
			// A null value is encoded as an empty string, which gives "key=".
			try {
				builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				builder.append(entry.getKey()).append('=').append(entry.getValue());
			}
		}
		return builder.toString();
	}
}

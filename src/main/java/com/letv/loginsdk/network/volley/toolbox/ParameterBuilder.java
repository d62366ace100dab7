/*
 * Turns key/value parameters into UTF-8 URL-encoded text in three forms: a form body as bytes, a
 * query string joined to a URL, or "/key/value" path segments joined to a URL. Each method walks
 * the pairs in their iteration order and skips any pair whose key or value is empty. Any exception
 * is caught and printed, and the result stays at whatever it held before. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.letv.loginsdk.network.volley.toolbox;

import android.text.TextUtils;

import com.letv.loginsdk.utils.BaseTypeUtils;
import com.letv.loginsdk.utils.LogInfo;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class ParameterBuilder {
    private static final String ENCODING = "UTF-8";
    private static final String LOG_TAG_LETVHTTP = "LetvHttp";

	/**
	 * Returns null for a null or empty map. If every pair is skipped, the result is a zero-length
	 * array rather than null. Example: {a=1, b=""} builds "a=1&", which is trimmed to "a=1".
	 */
	public static byte[] getByteArrayParams(Map<String, String> params) {
		byte[] result = null;
		if (!BaseTypeUtils.isMapEmpty(params)) {
		    StringBuilder encodedParams = new StringBuilder();
		    try {
		        for (Map.Entry<String, String> entry : params.entrySet()) {
		            String key = entry.getKey();
		            String value = entry.getValue();
		            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
		                continue;
		            }
		            encodedParams.append(URLEncoder.encode(key, ENCODING));
		            encodedParams.append('=');
		            encodedParams.append(URLEncoder.encode(value, ENCODING));
		            encodedParams.append('&');
		        }
		        // The substring is taken only when something was appended, so the removed last
		        // character is always the '&' written after the final pair.
		        String str = encodedParams.toString();
		        // Drop the trailing '&'
		        result = (!TextUtils.isEmpty(str) && str.length() > 0) ? str
		                .substring(0, str.length() - 1).getBytes(ENCODING)
		                : encodedParams.toString().getBytes(ENCODING);
		    } catch (Exception uee) {
		        uee.printStackTrace();
		    }
		}
		return result;
	}

    public static String getQueryUrl(List<BasicNameValuePair> params, String url) {
        String result = null;
        if (!BaseTypeUtils.isListEmpty(params) && !TextUtils.isEmpty(url)) {
            StringBuilder encodedParams = new StringBuilder();
            try {
                if (!url.endsWith("?")) {
                    encodedParams.append("?");
                }
                int pSize = params.size();
                for (int i = 0; i < pSize; i++) {
                    BasicNameValuePair p = params.get(i);
                    String key = p.getName();
                    String value = p.getValue();
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        continue;
                    }
                    encodedParams.append(URLEncoder.encode(key, ENCODING));
                    encodedParams.append("=");
                    encodedParams.append(URLEncoder.encode(value, ENCODING));
                    encodedParams.append("&");
                }
                String p = encodedParams.toString();
                // If every pair is skipped and the URL ends with "?", then p is empty and the
                // result stays null. If the URL has no "?", then p is just "?", and dropping its
                // last character returns the URL unchanged.
                if (!TextUtils.isEmpty(p)) {
                    LogInfo.log(LOG_TAG_LETVHTTP, url);
                    result = url + p.substring(0, p.length() - 1);

                    LogInfo.log("international", "url = "+ url);
                }
            } catch (Exception uee) {
                uee.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same as the list version, but takes a LinkedHashMap, so parameters appear in the URL in
     * insertion order. This version also logs the full URL rather than only the base.
     */
    public static String getQueryUrl(LinkedHashMap<String, String> params, String url) {
        String result = null;
        if (!BaseTypeUtils.isMapEmpty(params) && !TextUtils.isEmpty(url)) {
            StringBuilder encodedParams = new StringBuilder();
            try {
                if (!url.endsWith("?")) {
                    encodedParams.append("?");
                }
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        continue;
                    }
                    encodedParams.append(URLEncoder.encode(key, ENCODING));
                    encodedParams.append("=");
                    encodedParams.append(URLEncoder.encode(value, ENCODING));
                    encodedParams.append("&");
                }
                String p = encodedParams.toString();
                if (!TextUtils.isEmpty(p)) {
                    LogInfo.log(LOG_TAG_LETVHTTP, url + p.substring(0, p.length() - 1));
                    result = url + p.substring(0, p.length() - 1);

                    LogInfo.log("international", "url = "+ result);
                }
            } catch (Exception uee) {
                uee.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Unlike getQueryUrl, this checks only the list: the URL is concatenated as given. Each kept
     * pair adds "/key/value" with no trailing separator, so nothing is trimmed. If every pair is
     * skipped, the result is the URL plus the format.
     */
    public static String getPathUrl(List<BasicNameValuePair> params, String url, String format) {
        String result = null;
        if (!BaseTypeUtils.isListEmpty(params)) {
            LogInfo.log("international", "url Begin = "+ url);
            LogInfo.log("international", "url End = "+ format);

            StringBuilder encodedParams = new StringBuilder();
            try {
                int pSize = params.size();
                for (int i = 0; i < pSize; i++) {
                    BasicNameValuePair p = params.get(i);
                    String key = p.getName();
                    String value = p.getValue();
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        continue;
                    }
                    // URLEncoder applies form encoding, so a space inside a key or value becomes
                    // '+' in the path segment.
                    encodedParams.append("/");
                    encodedParams.append(URLEncoder.encode(key, ENCODING));
                    encodedParams.append("/");
                    encodedParams.append(URLEncoder.encode(value, ENCODING));
                }
                String p = encodedParams.toString();
                LogInfo.log(LOG_TAG_LETVHTTP, url + p + BaseTypeUtils.ensureStringValidate(format));
                url = url + p + BaseTypeUtils.ensureStringValidate(format);

                LogInfo.log("international", "url = "+ url);

                // The format suffix was already added above, so result ends with format once,
                // e.g. url "u", [a=1], format ".json" gives
                // "u/a/1.json".
                result = url;

                LogInfo.log("international", "realUrl = "+ result);

            } catch (Exception uee) {
                uee.printStackTrace();
            }
        }
        return result;
    }
}

/*
 * Sends a VolleyRequest through HttpURLConnection and adapts the reply into an Apache
 * HttpResponse. performRequest opens the connection with the request timeout, copies headers, adds
 * a TK signature header and the user agent. setConnectionParametersForRequest then chooses the
 * method and writes any body. The entity streams from the connection input, or from its error
 * stream for error statuses. Exceptions and a -1 response code produce null.
 */
package com.letv.loginsdk.network.volley;

import android.text.TextUtils;

import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.volley.VolleyRequest.HttpRequestMethod;
import com.letv.loginsdk.network.volley.listener.HttpStack;
import com.letv.loginsdk.utils.LetvUtils;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.MD5;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class HurlStack implements HttpStack {
    /**
     * Read once when the class loads; being public and static, any later assignment changes the
     * offset for every following request.
     */
    public static long mSCTime = PreferencesManager.getInstance().getSCTime();

    public HttpResponse performRequest(VolleyRequest<?> request) {
        String url = request.getUrl();
        HttpResponse resp = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            HttpURLConnection connection = openConnection(new URL(url), request);
            if (request.mHeadMap != null && request.mHeadMap.size() > 0) {
                for (String str : request.mHeadMap.keySet()) {
                    connection.addRequestProperty(str, request.mHeadMap.get(str));
                }
            }
            LogInfo.log("getServiceData systime == " + (System.currentTimeMillis() / 1000));
            LogInfo.log("getServiceData setSCTime == " + mSCTime);
            // Signature time in whole seconds. For example, a clock of 5,500 ms with mSCTime 30
            // gives tk 35.
            long tk = (System.currentTimeMillis() / 1000) + mSCTime;
            // TK header: MD5 of secret, server-corrected time and decoded request data, followed by the time
            if (url.contains("?")) {
                LogInfo.log("ZSM HTTP_TK== " + URLDecoder.decode(url.substring(url.indexOf("?") + 1), "UTF-8"));
                LogInfo.log("YDD", "url ==" + tk + URLDecoder.decode(url.replace("?", ""), "UTF-8"));
                // For URLs with a query, the signed text is the secret, then tk, then the whole
                // URL with every '?' removed, URL-decoded as UTF-8. The header value is the MD5
                // digest, a dot, then tk.
                connection.addRequestProperty("TK", MD5.toMd5("TK_SECRET_PLACEHOLDER" + tk + URLDecoder.decode(url.replace("?", ""), "UTF-8")) + "." + tk);
                LogInfo.log("YDD", "MD5==" + MD5.toMd5("TK_SECRET_PLACEHOLDER" + tk + URLDecoder.decode(url.replace("?", ""), "UTF-8")) + "." + tk);
            } else {
                // Without a query, the signature covers the form fields instead, with keys sorted
                // so the result does not depend on map order. A null map throws here and the
                // request returns null.
                Map<String, String> hashmap = request.getPostFileBody();
                Set<String> set = hashmap.keySet();
                List<String> listkey = new ArrayList<>(set);
                StringBuilder mBuilder = new StringBuilder();
                Collections.sort(listkey);
                for (int i = 0; i < listkey.size(); i++) {
                    String key = listkey.get(i);
                    String value = hashmap.get(listkey.get(i));
                    // Pairs with an empty key or value are skipped, and the rest are URL-encoded
                    // and joined with '&'. For example, {b=2, a=x y} becomes a=x+y&b=2.
                    if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                        if (!TextUtils.isEmpty(mBuilder)) {
                            mBuilder.append("&");
                        }
                        mBuilder.append(URLEncoder.encode(key, "UTF-8"));
                        mBuilder.append('=');
                        mBuilder.append(URLEncoder.encode(value, "UTF-8"));
                    }
                }
                LogInfo.log("ZSM HTTP_TK== stringBuilder" + mBuilder);
                // The pairs are appended right after the URL with no separator, and the whole
                // string is decoded again before hashing. In the example, the signed text ends
                // with the URL followed by a=x y&b=2.
                connection.addRequestProperty("TK", MD5.toMd5("TK_SECRET_PLACEHOLDER" + tk + URLDecoder.decode(url + mBuilder, "UTF-8")) + "." + tk);
            }
            String userAgent = LetvUtils.getUa();
            if (!TextUtils.isEmpty(userAgent)) {
                connection.addRequestProperty("User-agent", userAgent);
            }
            setConnectionParametersForRequest(connection, request);
            // getResponseCode completes the exchange and returns -1 when the reply is not valid
            // HTTP.
            if (connection.getResponseCode() == -1) {
                return null;
            }
            BasicStatusLine responseStatus = new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), connection.getResponseCode(), connection.getResponseMessage());
            BasicHttpResponse response = new BasicHttpResponse(responseStatus);
            response.setEntity(entityFromConnection(connection));
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    // Only the first value of each header is kept, and the null key that
                    // HttpURLConnection uses for the status line is skipped.
                    response.addHeader(new BasicHeader(header.getKey(), header.getValue().get(0)));
                }
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return resp;
        }
    }

    private HttpURLConnection openConnection(URL url, VolleyRequest<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        int timeoutMs = request.mTimeOut;
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        return connection;
    }

    static void setConnectionParametersForRequest(HttpURLConnection connection, VolleyRequest<?> request) throws IOException {
        if (request.mHttpRequestMethod == HttpRequestMethod.GET) {
            connection.setRequestMethod("GET");
            return;
        }
        if (request.mHttpRequestMethod == HttpRequestMethod.POST) {
            connection.setRequestMethod("POST");
            addBodyIfExists(connection, request, request.getPostBody());
        } else {
            // Methods other than GET and POST become POST when a body exists and GET otherwise,
            // the same rule HttpClientStack applies.
            byte[] postBody = request.getPostBody();
            if (postBody == null) {
                connection.setRequestMethod("GET");
                return;
            } else {
                connection.setRequestMethod("POST");
                addBodyIfExists(connection, request, postBody);
            }
        }
    }

    private static void addBodyIfExists(HttpURLConnection connection, VolleyRequest<?> request, byte[] body) throws IOException {
        if (body != null) {
            // The body is written and the stream closed here, before the response is read, so
            // setDoOutput and Content-Type must be set first.
            connection.setDoOutput(true);
            connection.addRequestProperty("Content-Type", request.getBodyContentType());
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.write(body);
            out.close();
        }
    }

    static HttpEntity entityFromConnection(HttpURLConnection connection) {
        BasicHttpEntity entity = new BasicHttpEntity();
        InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            // getInputStream throws for error statuses such as 404, so the error stream supplies
            // the body instead.
            inputStream = connection.getErrorStream();
        }
        entity.setContent(inputStream);
        entity.setContentLength((long) connection.getContentLength());
        entity.setContentEncoding(connection.getContentEncoding());
        entity.setContentType(connection.getContentType());
        return entity;
    }
}

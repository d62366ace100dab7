/*
 * Executes a VolleyRequest through an Apache HttpClient. createHttpRequest picks GET or POST and
 * attaches any body. performRequest then copies the request's header map, the user agent and the
 * per-request timeout onto it before running it. An empty URL and failures of any kind both come
 * back as null rather than as exceptions.
 */
package com.letv.loginsdk.network.volley;

import android.text.TextUtils;

import com.letv.loginsdk.network.volley.VolleyRequest.HttpRequestMethod;
import com.letv.loginsdk.network.volley.listener.HttpStack;
import com.letv.loginsdk.utils.LetvUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpClientStack implements HttpStack {
    private final HttpClient mClient;

    public HttpClientStack(HttpClient client) {
        this.mClient = client;
    }

    public HttpResponse performRequest(VolleyRequest<?> request) {
        HttpResponse response = null;
        if (TextUtils.isEmpty(request.getUrl())) {
            return null;
        }
        try {
            HttpUriRequest httpRequest = createHttpRequest(request);
            if (request.mHeadMap != null && request.mHeadMap.size() > 0) {
                for (String str : request.mHeadMap.keySet()) {
                    httpRequest.setHeader(str, request.mHeadMap.get(str));
                }
            }
            String userAgent = LetvUtils.getUa();
            if (!TextUtils.isEmpty(userAgent)) {
                // Set after the request headers, and setHeader replaces same-named headers, so
                // this overrides any User-agent entry taken from mHeadMap.
                httpRequest.setHeader("User-agent", userAgent);
            }
            HttpParams httpParameters = httpRequest.getParams();
            // The same mTimeOut value bounds both connecting and each socket read, in
            // milliseconds.
            HttpConnectionParams.setConnectionTimeout(httpParameters, request.mTimeOut);
            HttpConnectionParams.setSoTimeout(httpParameters, request.mTimeOut);
            return this.mClient.execute(httpRequest);
        } catch (Exception e) {
            e.printStackTrace();
            return response;
        }
    }

    static HttpUriRequest createHttpRequest(VolleyRequest<?> request) {
        if (request.mHttpRequestMethod == HttpRequestMethod.GET) {
            return new HttpGet(request.getUrl());
        }
        if (request.mHttpRequestMethod == HttpRequestMethod.POST) {
            return getHttpPost(request, request.getPostBody());
        }
        // For any method other than GET or POST, the body decides: a non-null body becomes a POST,
        // otherwise a GET.
        byte[] data = request.getPostBody();
        if (data != null) {
            return getHttpPost(request, data);
        }
        return new HttpGet(request.getUrl());
    }

    private static HttpPost getHttpPost(VolleyRequest<?> request, byte[] data) {
        HttpPost httpPost = new HttpPost(request.getUrl());
        // Content-Type is added even when the body is null, in which case the POST is sent with no
        // entity.
        httpPost.addHeader("Content-Type", request.getBodyContentType());
        addBodyIfExists(httpPost, data);
        return httpPost;
    }

    private static void addBodyIfExists(HttpEntityEnclosingRequestBase request, byte[] body) {
        if (body != null) {
            request.setEntity(new ByteArrayEntity(body));
        }
    }
}

// Stand-in for xUtils 2: a finished response (status, headers and the body as T).
package com.lidroid.xutils.http;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResponseInfo<T> {

    public final int statusCode;
    public final String reasonPhrase;
    public final T result;
    public final boolean resultFormCache;
    private final Header[] headers;

    public ResponseInfo(int statusCode, String reasonPhrase, Map<String, List<String>> headerFields, T result, boolean resultFormCache) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.result = result;
        this.resultFormCache = resultFormCache;
        List<Header> list = new ArrayList<Header>();
        if (headerFields != null) {
            for (Map.Entry<String, List<String>> e : headerFields.entrySet()) {
                if (e.getKey() == null) continue;
                for (String v : e.getValue()) list.add(new BasicHeader(e.getKey(), v));
            }
        }
        this.headers = list.toArray(new Header[list.size()]);
    }

    public Header[] getAllHeaders() {
        return headers;
    }

    public Header getFirstHeader(String name) {
        for (Header h : headers) {
            if (h.getName().equalsIgnoreCase(name)) return h;
        }
        return null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", result=" + result + "}";
    }
}

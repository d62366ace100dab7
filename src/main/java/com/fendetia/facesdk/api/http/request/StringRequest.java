/*
 * Base HTTP request over HttpURLConnection. Subclasses supply a body by overriding contentType and
 * writeBody. perform opens the connection, applies the headers, writes the body only when
 * contentType is non-null, and reads the reply. RequestQueue calls perform on a worker thread;
 * calling it directly blocks the caller.
 */
package com.fendetia.facesdk.api.http.request;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.api.http.core.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request whose response body is read as a UTF-8 string.
 */
public class StringRequest {
    final HttpMethod method;
    final String url;
    final RequestListener listener;
    /**
     * Headers are sent in insertion order, and adding a name again overwrites its value.
     */
    final Map<String, String> headers = new LinkedHashMap<String, String>();

    public StringRequest(HttpMethod method, String url, RequestListener listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public RequestListener getListener() {
        return listener;
    }

    /** Content type of the body written by writeBody, or null for no body. */
    protected String contentType() {
        return null;
    }

    protected void writeBody(OutputStream out) throws IOException {
    }

    /**
     * Runs the request on the calling thread and returns the status code and the body.
     */
    public Object[] perform() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The connection times out after 15 s and each read after 30 s; either timeout throws, and
        // RequestQueue turns it into code -1.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setRequestMethod(method.name());
        for (Map.Entry<String, String> h : headers.entrySet()) {
            conn.setRequestProperty(h.getKey(), h.getValue());
        }
        String type = contentType();
        if (type != null) {
            // Output is enabled only when there is a body, so requests without one write nothing.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", type);
            OutputStream out = conn.getOutputStream();
            writeBody(out);
            out.close();
        }
        int code = conn.getResponseCode();
        // For status 400 and above the reply is read from the error stream, so an error body is
        // still returned instead of throwing. getErrorStream can be null, hence the check that
        // follows.
        InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            in.close();
        }
        conn.disconnect();
        // The status is boxed as an Integer in slot 0, which RequestQueue casts; an empty or
        // absent body yields "".
        return new Object[]{code, body.toString("UTF-8")};
    }
}

/*
 * Form POST built on StringRequest's two hooks: contentType picks url-encoded or multipart
 * depending on whether the FormEntity holds files, and writeBody writes the matching body. perform
 * calls contentType first and calls writeBody only when the type is non-null. Both methods test
 * entity.files.isEmpty(), so the header and the body always agree. The entity is read when perform
 * runs, so callers fill getEntity() before queueing.
 */
package com.fendetia.facesdk.api.http.request;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.api.http.core.RequestListener;
import com.fendetia.facesdk.api.http.entity.FormEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A form POST: url-encoded fields, or multipart when the entity holds files.
 */
public class PostRequest extends StringRequest {
    /**
     * Fixed boundary shared by contentType and writeBody; the server needs the same text in both
     * to split the parts.
     */
    private static final String BOUNDARY = "----FaceSdkFormBoundary";
    private final FormEntity entity = new FormEntity();

    public PostRequest(String url, RequestListener listener) {
        super(HttpMethod.POST, url, listener);
    }

    public FormEntity getEntity() {
        return entity;
    }

    @Override
    protected String contentType() {
        return entity.files.isEmpty() ? "application/x-www-form-urlencoded; charset=UTF-8"
                : "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    protected void writeBody(OutputStream out) throws IOException {
        // Url-encoded branch: fields are joined with '&', and names and values are percent-encoded
        // as UTF-8, with spaces as '+'. Example: {a="x y", b="1&2"} writes a=x+y&b=1%262.
        if (entity.files.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> f : entity.fields.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(f.getValue(), "UTF-8"));
            }
            out.write(sb.toString().getBytes("UTF-8"));
            return;
        }
        // Multipart branch: every text field comes first, each in its own part and written as is,
        // then the files follow.
        for (Map.Entry<String, String> f : entity.fields.entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"\r\n\r\n"
                    + f.getValue() + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> f : entity.files.entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"; filename=\""
                    + f.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            // File bytes are streamed 4 KB at a time, so a large file is never loaded whole into
            // memory.
            InputStream in = new FileInputStream(f.getValue());
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The closing boundary carries the trailing "--" that ends the multipart body.
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
    }
}

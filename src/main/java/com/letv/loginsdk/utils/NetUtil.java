/*
 * Builds a multipart/form-data body on a DataOutputStream. Each part is "--" + BOUNDARY + CRLF,
 * then its headers and a blank line, then the content and CRLF. Callers write the string parts,
 * then the file parts, and call paramsEnd exactly once at the end. readString turns the reply into
 * text.
 */
package com.letv.loginsdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Writes a multipart/form-data body with the boundary "--my_boundary--" that UpdateHeadTask names
 * in its Content-Type, and reads a reply as text.
 */
public class NetUtil {
    private static final String BOUNDARY = "--my_boundary--";
    private static final String PREFIX = "--";
    private static final String LINE_END = "\r\n";

    public static void writeStringParams(Map<String, String> params, DataOutputStream out) throws IOException {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            out.write((PREFIX + BOUNDARY + LINE_END).getBytes());
            // For key "a" and value "b" the part reads: ----my_boundary--, CRLF, the header with
            // name="a", CRLF, CRLF, b, CRLF.
            out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END).getBytes());
            // A null value is sent as an empty field.
            out.write((entry.getValue() == null ? "" : entry.getValue()).getBytes("UTF-8"));
            out.write(LINE_END.getBytes());
        }
    }

    public static void writeFileParams(Map<String, File> params, DataOutputStream out) throws IOException {
        for (Map.Entry<String, File> entry : params.entrySet()) {
            File file = entry.getValue();
            out.write((PREFIX + BOUNDARY + LINE_END).getBytes());
            // The filename is the file's own name, not its path.
            out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"" + LINE_END).getBytes("UTF-8"));
            out.write(("Content-Type: application/octet-stream" + LINE_END + LINE_END).getBytes());
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // The file stream is closed even when copying fails. The output stream stays open
                // for the next part.
                in.close();
            }
            out.write(LINE_END.getBytes());
        }
    }

    public static void paramsEnd(DataOutputStream out) throws IOException {
        // The closing boundary adds "--" after the boundary. Parts written after it are not part
        // of the form.
        out.write((PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes());
        out.flush();
    }

    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, len);
        }
        // Closes the given stream itself, so the caller must not use it again.
        in.close();
        // Decoding the whole byte array at once keeps multi-byte UTF-8 characters that were split
        // between 1 KB reads intact.
        return bytes.toString("UTF-8");
    }
}

// Stand-in for the upload server (upload.example, the /uss protocol of com.letv.upload.core): keeps uploaded files in memory and serves them back.
package upload.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UploadServer {

    /** One file being uploaded: its bytes so far and how many have arrived. */
    private static class Upload {
        final String fileId;
        final byte[] data;
        int received;

        Upload(String fileId, int size) {
            this.fileId = fileId;
            this.data = new byte[size];
        }
    }

    private final HttpServer server;
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextUploadId = 1;

    public UploadServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/uss/query", this::query);
        server.createContext("/uss/upload", this::upload);
        server.createContext("/files/", this::file);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The stored file of an id, or null. */
    public synchronized byte[] file(String fileId) {
        return files.get(fileId);
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts an upload: a file the server has is done at once, else it asks for one chip of the whole file. */
    private synchronized void query(HttpExchange exchange) throws IOException {
        Map<String, String> p = params(exchange);
        if (isEmpty(p.get("appkey")) || isEmpty(p.get("token")) || isEmpty(p.get("fileid"))) {
            json(exchange, "{\"code\":4001,\"msg\":\"bad request\"}");
            return;
        }
        String fileId = p.get("fileid");
        if (files.containsKey(fileId)) {
            json(exchange, "{\"code\":2000,\"result\":{\"upload\":1,\"downloadUrl\":\"" + baseUrl() + "/files/" + fileId + "\"}}");
            return;
        }
        int size = Integer.parseInt(p.get("size"));
        String uploadId = String.valueOf(nextUploadId++);
        uploads.put(uploadId, new Upload(fileId, size));
        json(exchange, "{\"code\":2000,\"result\":{\"upload\":0,\"fileChips\":[1],\"chipSize\":\"" + size
                + "\",\"totalSize\":\"" + size + "\",\"uploadId\":\"" + uploadId + "\",\"uploadUrl\":\""
                + baseUrl() + "/uss/upload?uploadid=" + uploadId + "\"}}");
    }

    /** Stores the bytes of a chip at fstart; the last byte completes the file. */
    private synchronized void upload(HttpExchange exchange) throws IOException {
        Map<String, String> p = params(exchange);
        Upload upload = uploads.get(p.get("uploadid"));
        if (upload == null) {
            json(exchange, "{\"code\":2001,\"msg\":\"no such upload\"}");
            return;
        }
        int start = Integer.parseInt(p.get("fstart"));
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            body.write(buffer, 0, count);
        }
        byte[] bytes = body.toByteArray();
        System.arraycopy(bytes, 0, upload.data, start, Math.min(bytes.length, upload.data.length - start));
        upload.received += bytes.length;
        if (upload.received >= upload.data.length) {
            files.put(upload.fileId, upload.data);
            uploads.remove(p.get("uploadid"));
            json(exchange, "{\"code\":2000,\"result\":{\"complete\":true,\"downloadUrl\":\"" + baseUrl() + "/files/"
                    + upload.fileId + "\"}}");
        } else {
            json(exchange, "{\"code\":2000,\"result\":{\"complete\":false,\"progress\":\""
                    + (100 * upload.received / upload.data.length) + "\",\"fileChips\":[1]}}");
        }
    }

    private synchronized void file(HttpExchange exchange) throws IOException {
        String fileId = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] data = files.get(fileId);
        if (data == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/octet-stream", data);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

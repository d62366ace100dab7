/*
 * Uploads files and form fields as a multipart/form-data POST written by hand over a raw socket,
 * rather than through an HTTP client. performRequest first totals the body length, because
 * Content-Length is written before the body. It then writes the request line, the headers, the
 * text fields, each file part and the closing delimiter. It reads the whole reply into a string
 * and accepts it only if the text contains 200. It wraps the reply in a synthetic HTTP/1.1 200
 * response whose reason phrase is the brace-delimited text found in it, and any failure yields
 * null.
 */
package com.letv.loginsdk.network.volley;

import android.text.TextUtils;

import com.letv.loginsdk.bean.UploadFileBean;
import com.letv.loginsdk.network.volley.listener.HttpStack;
import com.letv.loginsdk.utils.BaseTypeUtils;
import com.letv.loginsdk.utils.LogInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class HurlFileStack implements HttpStack {

    public HttpResponse performRequest(VolleyRequest<?> request) {
        BasicHttpResponse resp = null;
        if (TextUtils.isEmpty(request.getUrl())) {
            return null;
        }
        Socket socket = null;
        OutputStream output = null;
        try {
            URL url;
            StringBuilder textEntity;
            int contenlen;
            LogInfo.log("post", "urlPath =" + request.getUrl());
            // Content-Length has to be known before the multipart body is written to the socket
            if (BaseTypeUtils.isArrayEmpty(request.getFileBody())) {
                contenlen = 0;
            } else {
                contenlen = 0;
                for (UploadFileBean fileInfo : request.getFileBody()) {
                    // Each file part counts two dashes, the boundary, CRLF, the
                    // Content-Disposition line, the Content-Type line with its blank line, the
                    // payload and a trailing CRLF. This matches what the write loop below emits
                    // for the same part.
                    contenlen = (int) (((long) contenlen) + "--".length());
                    contenlen = (int) (((long) contenlen) + "---------------------------7da2137580612".length());
                    contenlen = (int) (((long) contenlen) + "\r\n".length());
                    contenlen = (int) (((long) contenlen) + ("Content-Disposition: form-data;name=\"" + fileInfo.mParameterName + "\";filename=\"" + fileInfo.mFilname + "\"\r\n").getBytes().length);
                    contenlen = (int) (((long) contenlen) + ("Content-Type: " + fileInfo.mContentType + "\r\n\r\n").getBytes().length);
                    if (fileInfo.mInStream != null) {
                        // For stream uploads the length comes from mFile, not from the stream, so
                        // the two must describe the same bytes for the declared Content-Length to
                        // match what is sent.
                        contenlen = (int) (((long) contenlen) + fileInfo.mFile.length());
                    } else if (fileInfo.mData != null) {
                        contenlen += fileInfo.mData.length;
                    }
                    contenlen += "\r\n".length();
                }
            }
            textEntity = new StringBuilder();
            if (!BaseTypeUtils.isMapEmpty(request.getPostFileBody())) {
                for (Map.Entry<String, String> entry : request.getPostFileBody().entrySet()) {
                    textEntity.append("--");
                    textEntity.append("---------------------------7da2137580612");
                    textEntity.append("\r\n");
                    textEntity.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                    textEntity.append(entry.getValue());
                    textEntity.append("\r\n");
                }
            }
            // Text fields are built once and measured in bytes with the platform charset, then
            // written from the same string, so the count agrees with what goes out.
            contenlen += textEntity.toString().getBytes().length;
            // Length of the closing delimiter, the same literal written last after the file parts.
            contenlen = (int) (((long) contenlen) + "-----------------------------7da2137580612--\r\n".getBytes().length);
            url = new URL(request.getUrl());
            // A URL with no explicit port uses 80; the scheme is not consulted.
            int port = url.getPort() == -1 ? 80 : url.getPort();
            LogInfo.log("ZSM", "头像地址：" + InetAddress.getByName(url.getHost()) + " port==" + port);
            // Opens one plain TCP connection per call. The Connection: close header below asks the
            // server to end it after replying, which is what lets the read loop stop at end of
            // stream.
            socket = new Socket(InetAddress.getByName(url.getHost()), port);
            output = socket.getOutputStream();
            output.write(("POST " + url.getFile() + " HTTP/1.1" + "\r\n").getBytes());
            output.write(("Accept: image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*" + "\r\n").getBytes());
            output.write(("Accept-Language: zh-CN" + "\r\n").getBytes());
            output.write(("Content-Type: multipart/form-data; boundary=---------------------------7da2137580612" + "\r\n").getBytes());
            output.write(("Content-Length: " + contenlen + "\r\n").getBytes());
            output.write(("Connection: close" + "\r\n").getBytes());
            output.write(("Host: " + url.getHost() + ":" + port + "\r\n").getBytes());
            output.write("\r\n".getBytes());
            output.write(textEntity.toString().getBytes());
            LogInfo.log("post", "textEntity.toString() =" + textEntity.toString());
            if (!BaseTypeUtils.isArrayEmpty(request.getFileBody())) {
                for (UploadFileBean fileInfo : request.getFileBody()) {
                    StringBuilder fileEntity = new StringBuilder();
                    fileEntity.append("--");
                    fileEntity.append("---------------------------7da2137580612");
                    fileEntity.append("\r\n");
                    fileEntity.append("Content-Disposition: form-data;name=\"" + fileInfo.mParameterName + "\";filename=\"" + fileInfo.mFilname + "\"\r\n");
                    fileEntity.append("Content-Type: " + fileInfo.mContentType + "\r\n\r\n");
                    output.write(fileEntity.toString().getBytes());
                    LogInfo.log("post", "fileEntity.toString() =" + fileEntity.toString());
                    if (fileInfo.mInStream != null) {
                        // Stream payloads are copied in 1024-byte chunks until read returns -1,
                        // and the caller's stream is then closed here.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int l = fileInfo.mInStream.read(buffer, 0, 1024);
                            if (l == -1) {
                                break;
                            }
                            output.write(buffer, 0, l);
                        }
                        if (fileInfo != null) {
                            if (fileInfo.mInStream != null) {
                                fileInfo.mInStream.close();
                            }
                        }
                    } else if (fileInfo.mData != null) {
                        output.write(fileInfo.mData, 0, fileInfo.mData.length);
                    }
                    output.write("\r\n".getBytes());
                }
            }
            output.write("-----------------------------7da2137580612--\r\n".getBytes());
            InputStream httpInputStream = socket.getInputStream();
            if (httpInputStream == null) {
                return null;
            }
            StringBuilder respMsg = new StringBuilder();
            byte[] head = new byte[512];
            // Reads until the server closes the socket, 512 bytes at a time, decoded with the
            // platform charset, so headers and body end up together in respMsg.
            while (true) {
                int read = httpInputStream.read(head);
                if (read == -1) {
                    break;
                }
                respMsg.append(new String(head, 0, read));
            }
            String headStr = respMsg.toString();
            if (TextUtils.isEmpty(headStr)) {
                return null;
            }
            // Success is judged by the text 200 appearing anywhere in the reply, not by parsing
            // the status line. For example, a reply starting with HTTP/1.1 200 OK passes, and
            // index is then reused as a flag.
            int index = headStr.indexOf("200");
            if (index != -1) {
                index = 200;
            } else {
                index = -1;
            }
            if (index == -1) {
                return null;
            }
            LogInfo.log("ZSM", "update head == " + headStr);
            // the JSON body of the reply is carried as the status line's reason phrase
            String headMsg = headStr.substring(headStr.indexOf("{"), headStr.lastIndexOf("}") + 1);
            ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
            BasicStatusLine status = new BasicStatusLine(protocolVersion, 200, headMsg);
            resp = new BasicHttpResponse(status);
            BasicHttpEntity entity = new BasicHttpEntity();
            // The loop above has already consumed this socket stream to its end, so the entity
            // yields nothing more.
            entity.setContent(httpInputStream);
            resp.setEntity(entity);
        } catch (Exception e) {
            e.printStackTrace();
            // The output stream is closed only on this error path.
            if (output != null) {
                try {
                    output.flush();
                    output.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return resp;
    }
}

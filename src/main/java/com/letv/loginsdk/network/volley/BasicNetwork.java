/*
 * Runs a request over an HttpStack and turns a successful reply into a VolleyResponse carrying the
 * body as a string. Transport errors, null replies, non-2xx status codes and empty bodies all
 * count as failures. Each failure asks the request's retry policy for another attempt, and the
 * loop runs until one attempt succeeds or retry throws VolleyException. For a HurlFileStack the
 * body is not read, and the status line's reason phrase becomes the response data instead.
 */
package com.letv.loginsdk.network.volley;

import android.text.TextUtils;

import com.letv.loginsdk.network.volley.VolleyResponse.ResponseSupplier;
import com.letv.loginsdk.network.volley.exception.NetworkException;
import com.letv.loginsdk.network.volley.exception.VolleyException;
import com.letv.loginsdk.network.volley.listener.HttpStack;
import com.letv.loginsdk.network.volley.listener.Network;
import com.android.volley.toolbox.ByteArrayPool;
import com.letv.loginsdk.utils.LogInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class BasicNetwork implements Network {
    /**
     * Byte size of the ByteArrayPool created by the single-argument constructor.
     */
    private static int DEFAULT_POOL_SIZE = 4096;

    protected final HttpStack mHttpStack;

    protected final ByteArrayPool mPool;

    public BasicNetwork(HttpStack stack) {
        this(stack, new ByteArrayPool(DEFAULT_POOL_SIZE));
    }

    public BasicNetwork(HttpStack httpStack, ByteArrayPool pool) {
        mHttpStack = httpStack;
        mPool = pool;
    }

    @Override
    public VolleyResponse performRequest(VolleyRequest<?> request) throws VolleyException {
        // Returned unchanged, with no data, when the request is null.
        VolleyResponse response = new VolleyResponse(ResponseSupplier.NETWORK);

        if (request != null) {
            // Ends only through the break after a successful attempt or a VolleyException thrown
            // by retry.
            while (true) {
                try {
                    HttpResponse httpResponse = null;
                    try {
                        httpResponse = mHttpStack.performRequest(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new NetworkException();
                    }
                    if (httpResponse == null) {
                        throw new NetworkException();
                    }

                    StatusLine statusLine = httpResponse.getStatusLine();
                    int statusCode = statusLine.getStatusCode();

                    // Records each attempt's status code in the request's data hull under key 1; a
                    // later attempt adds its own entry.
                    request.mNetWorkDataHull.addErrorInfo(1, "" + statusCode);

                    LogInfo.log("volley", "statusCode:" + statusCode);
                    // Any code outside 200 to 299 is thrown as IOException, for example 304 or
                    // 500, so it goes to retry.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    if (mHttpStack instanceof HurlFileStack) {
                        response = new VolleyResponse(statusLine.getReasonPhrase(), ResponseSupplier.NETWORK);
                    } else {
                        HttpEntity entity = httpResponse.getEntity();
                        if (entity != null) {
                            // entityToBytes returns null on a read failure, so the check below
                            // sends null and empty bodies to retry.
                            String responseContents = entityToBytes(entity, request);
                            if (!TextUtils.isEmpty(responseContents)) {
                                response = new VolleyResponse(responseContents, ResponseSupplier.NETWORK);
                            } else {
                                throw new IOException();
                            }
                        } else {
                            throw new IOException();
                        }
                    }

                    // Reached only after response holds data from this attempt.
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    retry(request);
                } catch (NetworkException e) {
                    e.printStackTrace();
                    retry(request);
                }
            }
        }

        return response;
    }

    /**
     * Returns normally when the policy grants another attempt, so the loop tries again; with no
     * policy, or once the policy refuses, it throws and ends performRequest, so a request without
     * a policy gets exactly one attempt.
     */
    public void retry(VolleyRequest<?> request) throws VolleyException {
        if (request.getRetryPolicy() != null && request.getRetryPolicy().retry()) {

        } else {
            throw new VolleyException(" connected is fail!");
        }
    }

    /**
     * Reads the whole entity into memory in chunks and decodes it with the platform default
     * charset; returns null if reading fails.
     */
    private String entityToBytes(HttpEntity entity, VolleyRequest<?> request) {
        InputStream in = null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        String reString = null;
        try {
            in = entity.getContent();
            byte[] buffer = new byte[4069];
            int count = 0;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            byte[] data = bytes.toByteArray();
            if (data != null) {
                reString = new String(data);
            }

        } catch (Exception e) {
            // A failed read yields a null result
        } finally {
            // Both streams are closed whether or not reading succeeded; close errors are printed,
            // not rethrown.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bytes != null) {
                try {
                    bytes.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return reString;
    }
}

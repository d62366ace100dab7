/*
 * Runs StringRequest asynchronously: perform runs on one of three pool threads, and the outcome is
 * posted to the main looper, so listeners can touch views. Failures become code -1 with the
 * exception text instead of escaping the pool.
 */
package com.fendetia.facesdk.api.http.queue;

import android.os.Handler;
import android.os.Looper;

import com.fendetia.facesdk.api.http.request.StringRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a worker pool and hands each result to its listener on the main thread.
 */
public class RequestQueue {
    /**
     * At most three requests run at once; further ones wait in the executor's queue in the order
     * they were submitted.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void add(final StringRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                Object body;
                String message;
                try {
                    // perform returns {Integer status, String body}, and the cast relies on that
                    // shape.
                    Object[] result = request.perform();
                    code = (Integer) result[0];
                    body = result[1];
                    message = null;
                } catch (Exception e) {
                    code = -1;
                    body = null;
                    message = e.toString();
                }
                // Copied into final locals so the main-thread runnable can capture them.
                final int c = code;
                final Object b = body;
                final String m = message;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A request built with a null listener still runs, but its result is
                        // discarded.
                        if (request.getListener() != null) {
                            request.getListener().onResult(c, b, m);
                        }
                    }
                });
            }
        });
    }
}

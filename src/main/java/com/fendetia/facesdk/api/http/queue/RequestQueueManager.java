/*
 * Lazily creates the shared RequestQueue. The synchronized getter stops two first callers from
 * each creating a thread pool.
 */
package com.fendetia.facesdk.api.http.queue;

/**
 * Holds the SDK's one request queue.
 */
public class RequestQueueManager {
    private static RequestQueue queue;

    public static synchronized RequestQueue getInstance() {
        if (queue == null) {
            queue = new RequestQueue();
        }
        return queue;
    }
}

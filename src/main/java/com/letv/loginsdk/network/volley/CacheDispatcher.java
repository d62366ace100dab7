/*
 * Background thread that takes requests from the cache queue one at a time and hands each to an
 * asynchronous CacheRequestData, which reports through the shared ResponseDelivery. The thread
 * blocks on the queue until a request arrives. It exits only when quit has set the flag and
 * interrupted it.
 */
package com.letv.loginsdk.network.volley;

import android.os.Process;

import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.listener.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher extends Thread {

    private final BlockingQueue<VolleyRequest<?>> mCacheQueue;
    private final BlockingQueue<VolleyRequest<?>> mNetworkQueue;
    private final ResponseDelivery mDelivery;
    /**
     * Volatile so the flag set by quit on another thread is seen after the interrupt wakes take.
     */
    private volatile boolean mQuit = false;

    public CacheDispatcher(BlockingQueue<VolleyRequest<?>> cacheQueue, BlockingQueue<VolleyRequest<?>> networkQueue, ResponseDelivery delivery) {
        mDelivery = delivery;
        mCacheQueue = cacheQueue;
        mNetworkQueue = networkQueue;
    }

    public void quit() {
        // The flag is set before interrupting, so the handler below already sees true when the
        // interrupt arrives.
        mQuit = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                VolleyRequest request = mCacheQueue.take();

                // A new handler per request in async mode, so results are posted and the returned
                // value is null.
                new CacheRequestData<LetvBaseBean>(mDelivery, false).start(request);

            } catch (InterruptedException e) {
                // An interrupt without quit is ignored and the thread goes back to waiting.
                if (mQuit) {
                    return;
                }
                continue;
            }
        }
    }

}

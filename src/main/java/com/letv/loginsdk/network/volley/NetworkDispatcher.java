/*
 * A background worker thread that takes requests one at a time from the shared network queue and
 * runs each through a new asynchronous NetworkRequestData. Requests marked network-then-cache are
 * then handed on to the cache queue. The loop ends only when quit() has set the flag and
 * interrupted the blocking take.
 */
package com.letv.loginsdk.network.volley;

import android.os.Process;

import com.letv.loginsdk.network.volley.listener.Network;
import com.letv.loginsdk.network.volley.listener.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * 后台网络消息分发线程
 */
public class NetworkDispatcher extends Thread {

    /**
     * Volatile so that the flag written by quit() on another thread is seen by run().
     */
    private volatile boolean mQuit = false;
    private final BlockingQueue<VolleyRequest<?>> mNetworkQueue;
    private final BlockingQueue<VolleyRequest<?>> mCacheQueue;
    private final Network mNetwork;
    private final ResponseDelivery mDelivery;

    public NetworkDispatcher(BlockingQueue<VolleyRequest<?>> networkQueue, BlockingQueue<VolleyRequest<?>> cacheQueue, Network network, ResponseDelivery delivery) {
        this.mNetworkQueue = networkQueue;
        this.mCacheQueue = cacheQueue;
        this.mNetwork = network;
        this.mDelivery = delivery;
    }

    public void quit() {
        mQuit = true;
        // The interrupt wakes a thread blocked in take() so that it checks mQuit. Without it, the
        // thread would wait until the next request arrived.
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                VolleyRequest<?> request = mNetworkQueue.take();
                // Passing false selects asynchronous mode, so outcomes go through mDelivery and
                // start() returns null.
                NetworkRequestData network = new NetworkRequestData(mDelivery, mNetwork, false);
                network.start(request);
                // Network-then-cache requests reach the cache queue only after the network pass.
                // put() can block if that queue is bounded.
                if (request.mRequestType == VolleyRequest.RequestManner.NETWORK_THEN_CACHE) {
                    mCacheQueue.put(request);
                }

            } catch (InterruptedException e) {
                // An interrupt without quit() is ignored and the thread goes back to waiting.
                if (mQuit) {
                    return;
                } else {
                    continue;
                }
            }
        }
    }
}

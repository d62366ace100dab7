/*
 * Routes requests either to background threads or through the calling thread. start() launches one
 * cache dispatcher and four network dispatchers, and each dispatcher is given both blocking
 * queues. add() puts a request on one queue according to its manner. syncFetch() bypasses the
 * queues and runs CacheRequestData and NetworkRequestData directly, in the order the manner asks
 * for, then returns both outcomes.
 */
package com.letv.loginsdk.network.volley;

import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.listener.Network;
import com.letv.loginsdk.network.volley.listener.ResponseDelivery;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queues requests for the cache and network dispatcher threads, or runs one on the calling thread.
 */
public class RequestQueue {
    /**
     * Number of network dispatcher threads, so up to four requests can be on the network at once.
     */
    private static final int NETWORK_THREAD_POOL_SIZE = 4;

    private final BlockingQueue<VolleyRequest<?>> mCacheQueue = new LinkedBlockingQueue<VolleyRequest<?>>();
    private final BlockingQueue<VolleyRequest<?>> mNetworkQueue = new LinkedBlockingQueue<VolleyRequest<?>>();
    private final Network mNetwork;
    private final ResponseDelivery mDelivery;

    public RequestQueue(Network network, ResponseDelivery delivery) {
        mNetwork = network;
        mDelivery = delivery;
    }

    /**
     * Must run once before queued requests can be served, or they wait with no thread to take
     * them; calling it again starts another full set of threads.
     */
    public void start() {
        new CacheDispatcher(mCacheQueue, mNetworkQueue, mDelivery).start();
        for (int i = 0; i < NETWORK_THREAD_POOL_SIZE; i++) {
            new NetworkDispatcher(mNetworkQueue, mCacheQueue, mNetwork, mDelivery).start();
        }
    }

    /**
     * Requests that read the cache first go to the cache queue, the others to the network queue.
     */
    public void add(VolleyRequest<?> request) {
        // NETWORK_ONLY and NETWORK_THEN_CACHE fall to the default branch and go straight to the
        // network queue.
        switch (request.mRequestType) {
            case CACHE_ONLY:
            case CACHE_THEN_NETROWK:
            case CACHE_FAIL_THEN_NETWORK:
                mCacheQueue.add(request);
                break;
            default:
                mNetworkQueue.add(request);
                break;
        }
    }

    /**
     * Runs the request's cache and network stages in its order on this thread.
     */
    public <T extends LetvBaseBean> VolleyResult<T> syncFetch(VolleyRequest<T> request) {
        VolleyResult.VolleyCacheResult<T> cacheResult = null;
        VolleyResult.VolleyNetworkResult<T> networkResult = null;
        switch (request.mRequestType) {
            case CACHE_ONLY:
                cacheResult = new CacheRequestData<T>(mDelivery, true).start(request);
                break;
            case CACHE_THEN_NETROWK:
                cacheResult = new CacheRequestData<T>(mDelivery, true).start(request);
                networkResult = new NetworkRequestData<T>(mDelivery, mNetwork, true).start(request);
                break;
            case CACHE_FAIL_THEN_NETWORK:
                cacheResult = new CacheRequestData<T>(mDelivery, true).start(request);
                // The network stage runs only when the cache stage returned null or any state
                // other than SUCCESS, such as ERROR or IGNORE.
                if (cacheResult == null || cacheResult.cacheState != VolleyResponse.CacheResponseState.SUCCESS) {
                    networkResult = new NetworkRequestData<T>(mDelivery, mNetwork, true).start(request);
                }
                break;
            // The network answer comes first here, and the cache stage still runs afterwards
            // whatever the network returned.
            case NETWORK_THEN_CACHE:
                networkResult = new NetworkRequestData<T>(mDelivery, mNetwork, true).start(request);
                cacheResult = new CacheRequestData<T>(mDelivery, true).start(request);
                break;
            // NETWORK_ONLY lands here, so cacheResult stays null.
            default:
                networkResult = new NetworkRequestData<T>(mDelivery, mNetwork, true).start(request);
                break;
        }
        // A stage that did not run leaves null in the result, so callers must check each half
        // before use.
        return new VolleyResult<T>(cacheResult, networkResult);
    }
}

/*
 * Lazily builds a single RequestQueue, starts it at once, and delivers results on the main thread
 * through a main-looper Handler. It also opens a disk cache under the app's cache directory when
 * the SDK context is available. Both objects are held by the static instance for the life of the
 * process.
 */
package com.letv.loginsdk.network.volley;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jakewharton.DiskLruCache;
import com.letv.loginsdk.LetvLoginSdkManager;

import java.io.File;
import java.io.IOException;

/**
 * Holds the SDK's one request queue, started on first use, and its disk cache.
 */
public class Volley {
    private static final String CACHE_DIR = "loginsdk_volley";
    /**
     * Disk cache cap: 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    private static final long CACHE_SIZE = 5 * 1024 * 1024;

    private static Volley sInstance;

    private final RequestQueue mQueue;
    private DiskLruCache mDiskLruCache;

    private Volley() {
        mQueue = new RequestQueue(new BasicNetwork(new HurlStack()), new ExecutorDelivery(new Handler(Looper.getMainLooper())));
        mQueue.start();
        Context context = LetvLoginSdkManager.getInstance();
        // With no context, or when opening fails, mDiskLruCache stays null and getDiskLurCache()
        // returns null, so callers must check for it.
        if (context != null) {
            try {
                mDiskLruCache = DiskLruCache.open(new File(context.getCacheDir(), CACHE_DIR), 1, 1, CACHE_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * synchronized so that two first callers on different threads cannot build two queues and two
     * sets of dispatcher threads.
     */
    public static synchronized Volley getInstance() {
        if (sInstance == null) {
            sInstance = new Volley();
        }
        return sInstance;
    }

    public static RequestQueue getQueue() {
        return getInstance().mQueue;
    }

    public DiskLruCache getDiskLurCache() {
        return mDiskLruCache;
    }
}

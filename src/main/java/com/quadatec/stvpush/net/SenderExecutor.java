/*
 * Queues every send task onto one shared pool whose single worker thread runs the tasks one at a
 * time, in the order they were submitted.
 */
package com.quadatec.stvpush.net;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * STVPush网络发送线程池，用于所有发送数据的任务
 * 单例
 *
 */

public class SenderExecutor {
    private static final int CORE_SIZE = 1;
    private static final int MAX_SIZE = 1;
    private static final long KEEP_TIME = 3L;

    private static SenderExecutor sInstance = new SenderExecutor();
    private ThreadPoolExecutor pool;

    private SenderExecutor() {
        // Core and max size are both 1 and the queue has no bound, so extra tasks wait in line
        // instead of being rejected or given new threads.
        pool = new ThreadPoolExecutor(CORE_SIZE, MAX_SIZE, KEEP_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static SenderExecutor getInstance() {
        return sInstance;
    }

    public void execute(Runnable run) {
        pool.execute(run);
    }
}

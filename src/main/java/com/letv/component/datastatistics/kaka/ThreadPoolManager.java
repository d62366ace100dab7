/*
 * Lazily created singleton around a fixed pool of two threads. Tasks beyond the two running ones
 * wait in the pool's unbounded queue and start in submission order as threads free up.
 */
package com.letv.component.datastatistics.kaka;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool that runs the statistics reports off the caller's thread.
 */
public class ThreadPoolManager {

	private static ThreadPoolManager sInstance;
	private final ExecutorService mPool = Executors.newFixedThreadPool(2);

	public static synchronized ThreadPoolManager getInstance() {
		if (sInstance == null) {
			sInstance = new ThreadPoolManager();
		}
		return sInstance;
	}

	public void executeThreadWithPool(Runnable task) {
		mPool.execute(task);
	}
}

/*
 * One lazily built, lock-guarded pool of four fixed threads. Tasks beyond the four running ones
 * wait in the executor's queue.
 */
package com.zalridex.inspection.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求共用的线程池
 */
public class DefaultThreadPool {
	private static DefaultThreadPool mInstance;
	private final ExecutorService mPool = Executors.newFixedThreadPool(4);

	public static synchronized DefaultThreadPool getInstance() {
		if (mInstance == null) {
			mInstance = new DefaultThreadPool();
		}
		return mInstance;
	}

	public void execute(Runnable r) {
		mPool.execute(r);
	}
}

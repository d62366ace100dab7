/*
 * A HandlerThread that runs posted Runnables one at a time on its own looper, through a Handler
 * made in start(). start() must be called first; until then post and removeCallbacksAndMessages
 * throw NullPointerException.
 */
package com.letv.leshare.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class AsyncThread extends HandlerThread {

    private Handler mAsynHandler;

    public AsyncThread(String name) {
        super(name);
    }

    /**
     * 投递消息
     */
    public void post(Runnable r){
        if(mAsynHandler != null){
            mAsynHandler.post(r);
        }else{
            throw new NullPointerException("please call start() first");
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // getLooper() waits until the new thread has prepared its looper, so the handler always
        // targets this thread.
        mAsynHandler = new Handler(getLooper());
    }

    /**
     * 清楚线程里面所有任务和消息
     */
    public void removeCallbacksAndMessages() {
    	if (mAsynHandler != null) {
    		// A null token removes every pending callback and message, whatever its tag.
    		mAsynHandler.removeCallbacksAndMessages(null);
    	} else {
			throw new NullPointerException("please call start() first");
		}
	}
}

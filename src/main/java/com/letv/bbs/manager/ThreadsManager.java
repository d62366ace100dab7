/*
 * Keeps two entrance thread lists and a thirty-minute latest-threads list in one eagerly created
 * instance, and builds the request callbacks that fill them. Callers register listeners through
 * the setters. Each callback holds this manager, decodes its response, replaces a list through a
 * setter and then notifies its listener. getInstance must be called with a Context before any
 * factory, because the factories read the shared context.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.ThirtyMinuteLatestThreadsBean;
import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ThreadsManager extends DetectionManager {

	private static final String TAG = "ThreadsManager";
	/**
	 * Created when the class loads, so getInstance needs no lock and no null test.
	 */
	private static ThreadsManager instance = new ThreadsManager();
	private List<ThreadsInfoBean.ThreadsBean> threadsInfoList = new ArrayList<ThreadsInfoBean.ThreadsBean>();
	private List<ThreadsInfoBean.ThreadsBean> threadSec = new ArrayList<ThreadsInfoBean.ThreadsBean>();
    private List<ThirtyMinuteLatestThreadsBean.ThirtyMinuteLatestThread> thirtyMinuteLatestThreadList = new ArrayList<ThirtyMinuteLatestThreadsBean.ThirtyMinuteLatestThread>();

	ThreadsUpdateListener threadsListener;
	ActionListener entranceListener;
	ActionListener secondEntranceListener;

	private ThreadsManager() {
		
	}
	
	/**
	 * Overwrites the shared context on every call, so the factories use the last caller's Context.
	 */
	public static ThreadsManager getInstance(final Context c) {
		context = c;
		return instance;
	}

	public void setThreadsListener(ThreadsUpdateListener threadsUpdateListener) {
		threadsListener = threadsUpdateListener;
	}

    void setThreadsInfoList(List<ThreadsInfoBean.ThreadsBean> infoList) {
        // Clears and then adds, so the object returned by getThreadsInfoList stays the same and
        // shows the new contents. A null argument empties the list and then throws.
        threadsInfoList.clear();
        threadsInfoList.addAll(infoList);
    }

    final void setSecondThreadsInfoList(List<ThreadsInfoBean.ThreadsBean> threadList) {
        // Same in-place replacement for threadSec, which getSecondThreadsInfoList returns live.
        threadSec.clear();
        threadSec.addAll(threadList);
    }

    public List<ThreadsInfoBean.ThreadsBean> getThreadsInfoList() {
        return threadsInfoList;
    }

    public List<ThreadsInfoBean.ThreadsBean> getSecondThreadsInfoList() {
        return threadSec;
    }

    public synchronized void setThirtyMinuteLatestThreads(List<ThirtyMinuteLatestThreadsBean.ThirtyMinuteLatestThread> threadslist) {
        // Synchronized replace-in-place. getThirtyMinuteLatestThreads returns this same list, not
        // a copy.
        thirtyMinuteLatestThreadList.clear();
        thirtyMinuteLatestThreadList.addAll(threadslist);
    }

    public List<ThirtyMinuteLatestThreadsBean.ThirtyMinuteLatestThread> getThirtyMinuteLatestThreads() {
        return thirtyMinuteLatestThreadList;
    }

	public void setEntranceListener(ActionListener entranceActionListener) {
		entranceListener = entranceActionListener;
	}

	public void setSecondEntranceListener(ActionListener secondEntranceActionListener) {
		secondEntranceListener = secondEntranceActionListener;
	}

    /**
     * Returns a new parser on each call.
     */
    final JsonParser<ThreadsInfoBean> getThreadsInfoParser() {
        return new ThreadsInfoParser(this);
    }

    public ApiRequestCallBack<String> newEntranceListCallBack() {
        // Returns EntranceThreadsCallBack, which fills threadSec and reports to
        // secondEntranceListener. The retry factory below returns EntranceListCallBack, which
        // fills threadsInfoList and reports to entranceListener. Both use the tag
        // "EntranceListCallBack".
        return new EntranceThreadsCallBack(this, context.getApplicationContext(),
                "EntranceListCallBack");
    }

    public ApiRequestCallBack<String> newEntranceListRetryCallBack() {
        return new EntranceListCallBack(this, context.getApplicationContext(),
                "EntranceListCallBack");
    }

    public ApiRequestCallBack<String> newThirtyMinuteLatestCallBack() {
        // The callback returned here reports success to threadsListener and failure to
        // entranceListener.
        return new ThirtyMinuteLatestCallBack(this, context.getApplicationContext(),
                "ThirtyMinuteLatestThreadCallBack");
    }
}

/*
 * One shared instance holds the stuck, latest, hot and user thread lists of a board or city,
 * together with the listener for each request. The factory methods bind each callback class to
 * this instance and to the application context, and a callback stores its list through a
 * synchronized setter before it calls its listener. getInstance must have run with a context
 * first, because every factory reads that static context.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.net.ApiRequestCallBack;

import java.util.List;

/**
 * Thread lists of a board (stuck, latest, hot) and the praise of a thread: each request callback
 * stores its list here, then tells the listener set for it, which reads the list back.
 */
public class PraiseHelper extends DetectionManager {

    /**
     * Created lazily inside the synchronized getInstance, so two first calls on different threads
     * still share one instance.
     */
    private static PraiseHelper instance;

    /**
     * Raw, untyped lists, each null until something is stored in it.
     */
    private List stickThreads;
    private List latestThreads;
    private List hotThreads;
    private List userThreads;

    ThreadStickListener stickThreadsListener;
    ThreadRefreshListener latestThreadsListener;
    ThreadActionListener hotThreadsListener;
    ThreadDeleteListener userThreadsListener;
    ThreadPraiseListener praiseListener;
    LoveMoreResultListener loveMoreListener;

    private PraiseHelper() {
    }

    /**
     * Like the other managers, every call replaces the shared context used by the callbacks.
     */
    public static synchronized PraiseHelper getInstance(Context c) {
        context = c;
        if (instance == null) {
            instance = new PraiseHelper();
        }
        return instance;
    }

    public void setThreadStickListener(ThreadStickListener listener) {
        stickThreadsListener = listener;
    }

    public void setThreadRefreshListener(ThreadRefreshListener listener) {
        latestThreadsListener = listener;
    }

    public void setThreadActionListener(ThreadActionListener listener) {
        hotThreadsListener = listener;
    }

    public void setThreadDeleteListener(ThreadDeleteListener listener) {
        userThreadsListener = listener;
    }

    public void setPraiseListener(ThreadPraiseListener listener) {
        praiseListener = listener;
    }

    /**
     * Stores the reference as given, so later changes to that list show through
     * getStickThreadList.
     */
    synchronized void setStickThreads(List threads) {
        stickThreads = threads;
    }

    synchronized void setLatestThreads(List threads) {
        latestThreads = threads;
    }

    synchronized void setHotThreads(List threads) {
        hotThreads = threads;
    }

    public List getStickThreadList() {
        return stickThreads;
    }

    public List getLatestThreadList() {
        return latestThreads;
    }

    public List getHotThreadList() {
        return hotThreads;
    }

    public List getUserThreadList() {
        return userThreads;
    }

    /** A group's stuck threads (StickThreadBean). */
    public ApiRequestCallBack<String> getStickCallback() {
        return new StickThreadCallBack(this, context.getApplicationContext(), "StickThreadCallBack", true);
    }

    /** A group's latest threads (LatestThreadBean). */
    public ApiRequestCallBack<String> getLatestCallback() {
        return new LatestThreadCallBack(this, context.getApplicationContext(), "LatestThreadCallBack", true);
    }

    /** A city's stuck threads with their types (CityStickthreadsBean). */
    public ApiRequestCallBack<String> getThreadTypeCallback() {
        // Uses the same class as getStickCallback but with the flag false; that flag is the only
        // difference between the board and city variants.
        return new StickThreadCallBack(this, context.getApplicationContext(), "StickThreadCallBack", false);
    }

    /** A city's latest threads (CityThreadsBean). */
    public ApiRequestCallBack<String> getThreadListCallback() {
        return new LatestThreadCallBack(this, context.getApplicationContext(), "LatestThreadCallBack", false);
    }

    public ApiRequestCallBack<String> newThreadCallBack() {
        // HotThreadsCallBack stores its list through setHotThreads and then calls
        // hotThreadsListener.
        return new HotThreadsCallBack(this, context.getApplicationContext(), "HotThreadCallBack");
    }

    /** praise true likes the thread, false takes the like back. */
    public ApiRequestCallBack<String> createCallback(boolean praise) {
        // Each call builds a new callback carrying its own praise flag, so the flag is fixed for
        // each request.
        return new PraiseCallBack(this, context.getApplicationContext(), "PraiseOrUnPraiseCallBack", praise);
    }
}

// Stand-in for xUtils 2: one running request; it performs the HTTP exchange off the main thread and reports to its RequestCallBack on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class HttpHandler<T> implements Runnable {

    public enum State {
        WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
    }

    /** The work of the request; it returns the response or throws. */
    interface Call<T> {
        ResponseInfo<T> execute(HttpHandler<T> handler) throws HttpException;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RequestCallBack<T> callback;
    private final Call<T> call;
    private volatile State state = State.WAITING;

    HttpHandler(RequestCallBack<T> callback, Call<T> call) {
        this.callback = callback;
        this.call = call;
    }

    public State getState() {
        return state;
    }

    public boolean isCancelled() {
        return state == State.CANCELLED;
    }

    /**
     * Only the state changes here: call.execute keeps running and its answer is dropped at the
     * isCancelled checks in run, whereas xUtils also aborts the underlying HTTP request.
     */
    public void cancel() {
        if (state == State.SUCCESS || state == State.FAILURE || state == State.CANCELLED) return;
        state = State.CANCELLED;
        post(new Runnable() {
            public void run() {
                if (callback != null) callback.onCancelled();
            }
        });
    }

    @Override
    public void run() {
        if (isCancelled()) return;
        state = State.STARTED;
        post(new Runnable() {
            public void run() {
                if (callback != null && !isCancelled()) callback.onStart();
            }
        });
        try {
            final ResponseInfo<T> info = call.execute(this);
            if (isCancelled()) return;
            state = State.SUCCESS;
            post(new Runnable() {
                public void run() {
                    if (callback != null) callback.onSuccess(info);
                }
            });
        } catch (final HttpException e) {
            if (isCancelled()) return;
            state = State.FAILURE;
            post(new Runnable() {
                public void run() {
                    if (callback != null) callback.onFailure(e, e.getMessage());
                }
            });
        }
    }

    void progress(final long total, final long current, final boolean isUploading) {
        if (isCancelled()) return;
        state = State.LOADING;
        post(new Runnable() {
            public void run() {
                if (callback != null && !isCancelled()) callback.onLoading(total, current, isUploading);
            }
        });
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}
